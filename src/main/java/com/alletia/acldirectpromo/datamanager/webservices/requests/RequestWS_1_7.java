/*
 * Password-change request at user/changePwd, parsed into ResponseWS_1_7. The constructor stores
 * the old password, the new password and the token. encapsulateWSFields sends token, old password
 * and new password in that order, after lang and ver.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_7;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * Canvia el password de l'usuari
 *
 */
public class RequestWS_1_7 extends GeneralWSRequestParams {

    @SerializedName("strOldPwd")
    private String strOldPwd;

    @SerializedName("strNewPwd")
    private String strNewPwd;

    //region CONSTRUCTOR
    public RequestWS_1_7(final Context _context, String _strOldPwd, String _strNewPwd, String _token, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_1_7.class.getName());

        setUrlRequest("user/changePwd");

        // Both passwords are stored as given. Nothing here compares them or rejects null or empty
        // values.
        setstrOldPwd(_strOldPwd);
        setstrNewPwd(_strNewPwd);
        setToken(_token);
    }
    //endregion

    //region GETTERS Y SETTERS
    public String getstrOldPwd() {
        return strOldPwd;
    }

    public String getstrNewPwd() {
        return strNewPwd;
    }

    public void setstrOldPwd(String _strOldPwd) {
        this.strOldPwd = _strOldPwd;
    }

    public void setstrNewPwd(String _strNewPwd) {
        this.strNewPwd = _strNewPwd;
    }
    //endregion

    @Override
    public void encapsulateWSFields() {
        // Each encapsulation adds five pairs: lang, ver, then these three.
        params.add(new SNameValuePair("token", token));
        params.add(new SNameValuePair("strOldPwd", strOldPwd));
        params.add(new SNameValuePair("strNewPwd", strNewPwd));
    }
}
