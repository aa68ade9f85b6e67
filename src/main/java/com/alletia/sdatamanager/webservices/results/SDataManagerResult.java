/*
 * Holds the outcome of one request: the raw JSON text, an error message and an error code. A new
 * instance starts with empty strings and an error code of -1.
 */
package com.alletia.sdatamanager.webservices.results;

public class SDataManagerResult {
    private String jsonResult;
    private String strErrMsg;
    private int intErrCode;

    /**
     * These starting values stay in place until a setter replaces them.
     */
    public SDataManagerResult() {
        setJsonResult("");
        setStrErrMsg("");
        setIntErrCode(-1);
    }

    public String getJsonResult() {
        return jsonResult;
    }

    public void setJsonResult(String jsonResult) {
        this.jsonResult = jsonResult;
    }

    public String getStrErrMsg() {
        return strErrMsg;
    }

    public void setStrErrMsg(String strErrMsg) {
        this.strErrMsg = strErrMsg;
    }

    public int getIntErrCode() {
        return intErrCode;
    }

    public void setIntErrCode(int intErrCode) {
        this.intErrCode = intErrCode;
    }
}
