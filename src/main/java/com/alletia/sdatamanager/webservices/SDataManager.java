package com.alletia.sdatamanager.webservices;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.alletia.sdatamanager.R;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;
import com.alletia.sdatamanager.webservices.results.SDataManagerResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Does the HTTP call of a request, synchronously, on the calling thread.
 */
public class SDataManager {

    public enum HttpMethod {
        GET, POST
    }

    public enum HttpType {
        HTTP, HTTPS
    }

    private static final String LOG_TAG = "SDataManager";
    private static final String CHARSET = "UTF-8";

    /**
     * Sends the request to urlBase + getRequestUrl. A GET carries the form params in its query
     * string; any other method sends the request itself as JSON when sendAsJSON, otherwise the
     * form params as its body. The result holds the reply text, or an error: ERROR_NO_CONNECTION
     * when the server cannot be reached, or the HTTP status code with its status line when the
     * server answers with an error.
     */
    public static SDataManagerResult getJSON(Context _context, WSRequestParams _config) throws IOException {
        SDataManagerResult result = new SDataManagerResult();

        // Fills the form params. This is the only call per request, so the pairs are not doubled.
        _config.encapsulateGeneralFields();

        String url = _config.getUrlBase() + _config.getRequestUrl(_context);
        byte[] body = null;
        String contentType = null;
        if (_config.getHttpMethod() == HttpMethod.GET) {
            url += SDataManagerFunctions.getParamsString(_config.getParams(), "?", "=", "&", "", CHARSET, "");
        } else if (_config.getSendAsJSON()) {
            Gson gson = _config.getGson() != null ? _config.getGson() : new Gson();
            body = gson.toJson(_config).getBytes(CHARSET);
            contentType = "application/json; charset=" + CHARSET;
        } else {
            body = SDataManagerFunctions.getParamsString(_config.getParams(), "", "=", "&", "", CHARSET, "").getBytes(CHARSET);
            contentType = "application/x-www-form-urlencoded; charset=" + CHARSET;
        }

        int timeOut = (int) _config.getTimeOutUnits().toMillis(_config.getTimeOutTime());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(_config.getHttpMethod().name());
            connection.setConnectTimeout(timeOut);
            connection.setReadTimeout(timeOut);
            if (_config.getAuthorization() != null) {
                connection.setRequestProperty("Authorization", _config.getAuthorization().getValue());
            }

            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }

            int status = connection.getResponseCode();
            if (status >= 200 && status < 300) {
                result.setJsonResult(read(connection.getInputStream()));
            } else {
                result.setIntErrCode(status);
                result.setStrErrMsg(status + " " + connection.getResponseMessage());
            }
        } catch (IOException e) {
            Log.e(LOG_TAG, url, e);
            result.setIntErrCode(WSConstants.ERROR_NO_CONNECTION);
            result.setStrErrMsg(_context.getString(R.string.error_no_connection_available));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    private static String read(InputStream _in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = _in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        _in.close();
        return out.toString(CHARSET);
    }
}
