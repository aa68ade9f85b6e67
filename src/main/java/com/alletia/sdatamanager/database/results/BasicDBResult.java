package com.alletia.sdatamanager.database.results;

import com.alletia.sdatamanager.model.BasicModel;

import java.util.List;

/**
 * Outcome of a database operation. It is OK until an operation marks it KO. A SimpleResult set as
 * result object also gives the list behind getArray; a later result object replaces only the
 * object, the list stays.
 */
public class BasicDBResult {
    private String strResult;
    private String strMsg;
    private BasicModel resultObject;
    private List array;

    public BasicDBResult() {
        this("OK", "");
    }

    public BasicDBResult(String _strResult, String _strMsg) {
        this.strResult = _strResult;
        this.strMsg = _strMsg;
    }

    public boolean isOK() {
        return "OK".equalsIgnoreCase(strResult);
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

    public BasicModel getResultObject() {
        return resultObject;
    }

    public BasicModel getResult() {
        return resultObject;
    }

    public void setResultObject(BasicModel resultObject) {
        this.resultObject = resultObject;
        if (resultObject instanceof SimpleResult) {
            this.array = ((SimpleResult) resultObject).getItems();
        }
    }

    /**
     * The rows of the last SimpleResult, or null when there are none.
     */
    public List getArray() {
        return array;
    }

    public int getArraySize() {
        return array == null ? 0 : array.size();
    }

    /**
     * The first row, or null when there is none.
     */
    public <T> T getFirst() {
        return getArraySize() > 0 ? (T) array.get(0) : null;
    }
}
