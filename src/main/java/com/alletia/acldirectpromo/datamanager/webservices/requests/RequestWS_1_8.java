/*
 * Contact-message request at user/contact, parsed into ResponseWS_1_8. The constructor stores an
 * email, a phone and a description together with the token. encapsulateWSFields sends the token
 * first, then email, phone and description, all after the base lang and ver.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_8;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * Envia un missatge de contacte amb l'email, el telèfon i la descripció
 *
 */
public class RequestWS_1_8 extends GeneralWSRequestParams {

    @SerializedName("strEmail")
    private String strEmail;

    @SerializedName("strPhone")
    private String strPhone;

    @SerializedName("strDesc")
    private String strDesc;

    //region CONSTRUCTOR
    public RequestWS_1_8(final Context _context, String _strEmail, String _strPhone, String _strDesc, String _token, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_1_8.class.getName());

        setUrlRequest("user/contact");

        // The three values are stored as given, with no format check on email or phone in this
        // class.
        setstrEmail(_strEmail);
        setstrPhone(_strPhone);
        setstrDesc(_strDesc);
        setToken(_token);
    }
    //endregion

    //region GETTERS Y SETTERS
    public String getstrEmail() {
        return strEmail;
    }

    public String getstrPhone() {
        return strPhone;
    }

    public String getstrDesc() {
        return strDesc;
    }

    public void setstrEmail(String _strEmail) {
        this.strEmail = _strEmail;
    }

    public void setstrPhone(String _strPhone) {
        this.strPhone = _strPhone;
    }

    public void setstrDesc(String _strDesc) {
        this.strDesc = _strDesc;
    }
    //endregion

    @Override
    public void encapsulateWSFields() {
        // Every field is added even when null, so each encapsulation adds six pairs: lang, ver,
        // token and the three message fields.
        params.add(new SNameValuePair("token", token));
        params.add(new SNameValuePair("strEmail", strEmail));
        params.add(new SNameValuePair("strPhone", strPhone));
        params.add(new SNameValuePair("strDesc", strDesc));
    }
}
