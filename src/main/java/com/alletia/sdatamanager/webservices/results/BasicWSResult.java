package com.alletia.sdatamanager.webservices.results;

import com.google.gson.annotations.SerializedName;
import com.alletia.sdatamanager.webservices.WSConstants;

/**
 * Base of every webservice reply. Gson fills strResult, strMsg and token from the JSON. intSource
 * is transient, so it never comes from the reply: 0 means the server answered, a positive value
 * is the local error code set by WebserviceRequestAsyncTask.
 */
public class BasicWSResult {

    @SerializedName("strResult")
    protected String strResult;

    @SerializedName("strMsg")
    protected String strMsg;

    @SerializedName("token")
    protected String token;

    protected transient int intSource;

    public BasicWSResult() {
        this("", "");
    }

    public BasicWSResult(String _strResult, String _strMsg) {
        this.strResult = _strResult;
        this.strMsg = _strMsg;
        this.token = "";
        this.intSource = 0;
    }

    /**
     * Runs right after Gson has filled the fields. Subclasses override it to fix up what Gson
     * cannot map by itself.
     */
    public void manualDeserialization() {
    }

    public boolean isOK() {
        return WSConstants.OK.equalsIgnoreCase(strResult);
    }

    public boolean isKO() {
        return WSConstants.KO.equalsIgnoreCase(strResult);
    }

    public String getStrResult() {
        return strResult;
    }

    public void setStrResult(String strResult) {
        this.strResult = strResult;
    }

    public String getStrMsg() {
        return strMsg;
    }

    public void setStrMsg(String strMsg) {
        this.strMsg = strMsg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIntSource() {
        return intSource;
    }

    public void setIntSource(int intSource) {
        this.intSource = intSource;
    }
}
