/*
 * Uploads an image with a comment to "point/addImage/" as a multipart POST through Retrofit,
 * bypassing the inherited params list. uploadFile wraps one path in a list. The static overload
 * builds one JPEG part per file plus a JSON part holding the Gson form of this request, then
 * enqueues the call. It reports either the parsed ResponseWS_5_4 or a "KO" BasicWSResult to the
 * listener, and RequestWS_5_4ServiceGen supplies the Retrofit service.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_5_4;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public class RequestWS_5_4 extends GeneralWSRequestParams {

    /**
     * Log tag for errors while reading or parsing the upload response.
     */
    public static final String TAG = "ReqWS_5_4";

    /**
     * Reaches the server only inside the Gson JSON part built during the upload.
     */
    @SerializedName("strComment")
    protected String strComment;

    public RequestWS_5_4(Context _context, String _strComment, SDataManagerListener _listener) {

        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_5_4.class.getName());
        setUrlRequest("point/addImage/");
        setToken(PreferencesACL.getToken(_context));

        setStrComment(_strComment);
    }

    public String getStrComment() {
        return strComment;
    }

    public void setStrComment(String strComment) {
        this.strComment = strComment;
    }

    // Fields travel as a JSON part in the multipart upload instead
    @Override
    public void encapsulateWSFields() {
    }

    /**
     * Single-file entry point; the path is wrapped in a File with no existence check, and this
     * request and its listener are passed on.
     */
    public void uploadFile(Context _context, String _path) {

        ArrayList<File> files = new ArrayList<File>();
        files.add(new File(_path));

        uploadFile(_context, files, this, getListener());
    }

    /**
     * Builds the part map and enqueues the call asynchronously. The method returns before any
     * response arrives, and the listener is called later from the Retrofit callback.
     */
    private static void uploadFile(Context _context, ArrayList<File> file, final RequestWS_5_4 _request, final SDataManagerListener _listener) {
        // create upload service client
        FileUploadService service = RequestWS_5_4ServiceGen.createService(_context, FileUploadService.class, _request.getUrlBase());

        RequestBody requestBody = null;
        Map<String, RequestBody> filemap = new HashMap<String, RequestBody>();
        // Indexing starts at 1, so a single file becomes part image[1].
        int i = 1; //Array[Images] position
        for (File f : file) {
            // Retrofit writes the map key into the part's Content-Disposition as name="...". The
            // embedded quote closes the name and adds a filename attribute, so for photo.jpg the
            // header reads name="image[1]"; filename="photo.jpg".
            String filename = "image[" + i + "]\"; filename=\"" + f.getName();
            // Every file is labelled image/jpeg, whatever its real type.
            requestBody = RequestBody.create(MediaType.parse("image/jpeg"), f);
            filemap.put(filename, requestBody);
            i++;
        }

        // The JSON part is named "application/json" and holds the Gson serialization of the
        // request, which carries strComment.
        MultipartBody.Part body = MultipartBody.Part.createFormData("application/json", new Gson().toJson(_request));

        Call<ResponseBody> call = service.upload(body, filemap);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.v("Upload", "success");
                try {
                    // Retrofit leaves body() null for non-2xx responses, so such a reply throws
                    // here and reaches the listener through onError instead of onCompletion.
                    String json = response.body().string();
                    _listener.onCompletion(new Gson().fromJson(json, ResponseWS_5_4.class));
                } catch (Exception ex) {
                    // Any failure to read or parse the body ends here, so the listener still gets
                    // exactly one callback.
                    Log.e(TAG, "Error: " + ex.getLocalizedMessage(), ex);
                    _listener.onError(new BasicWSResult("KO", ex.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when there is no HTTP response at all, for example on a network or
                // request-building failure.
                Log.e("Upload error:", "Error: " + t.getLocalizedMessage(), t);
                _listener.onError(new BasicWSResult("KO", t.getMessage()));
            }
        });
    }

    // interface for different types of multipart requests
    public interface FileUploadService {
        /**
         * Returns the raw ResponseBody, so the Retrofit instance needs no converter factory and
         * the JSON is parsed by hand in onResponse. The encoding value becomes the
         * Content-Transfer-Encoding header of each file part.
         */
        @Multipart
        @POST("point/addImage/")
        Call<ResponseBody> upload(@Part MultipartBody.Part description, @PartMap(encoding = "base64") Map<String, RequestBody> files);
    }
}
