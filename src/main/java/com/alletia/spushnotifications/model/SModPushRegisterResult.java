package com.alletia.spushnotifications.model;

/**
 * Reply of the push server to a registration or an unregistration. sdid is the device id the
 * server issued.
 */
public class SModPushRegisterResult {

    private String strResult;
    private String strMsg;
    private String sdid;

    public boolean isOK() {
        return "OK".equals(strResult);
    }

    public String getStrMsg() {
        return strMsg;
    }

    public String getSdid() {
        return sdid;
    }
}
