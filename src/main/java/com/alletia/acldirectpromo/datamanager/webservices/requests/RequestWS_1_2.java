/*
 * Login request at user/login, parsed into ResponseWS_1_2. The constructor stores the username,
 * password and campaign id. encapsulateWSFields adds a pair with an empty name whose value is this
 * whole object as Gson JSON. It then adds the same three fields again as separate pairs, all after
 * the base lang and ver.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_2;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * WS de login a l'aplicació
 *
 */
public class RequestWS_1_2 extends GeneralWSRequestParams {

    @SerializedName("strUsername")
    private String strUsername;

    @SerializedName("strPwd")
    private String strPwd;

    @SerializedName("strIdCampaign")
    private String strIdCampaign;

    //region CONSTRUCTOR
    public RequestWS_1_2(final Context _context, String _userName, String _pwd, String _idCampaign, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_1_2.class.getName());

        setUrlRequest("user/login");

        setstrUsername(_userName);
        setstrPwd(_pwd);
        setstrIdCampaign(_idCampaign);
    }
    //endregion

    //region GETTERS Y SETTERS
    public String getstrUsername() {
        return strUsername;
    }

    public String getstrPwd() {
        return strPwd;
    }

    public String getstrIdCampaign() {
        return strIdCampaign;
    }

    public void setstrUsername(String _strUsername) {
        this.strUsername = _strUsername;
    }

    public void setstrPwd(String _strPwd) {
        this.strPwd = _strPwd;
    }

    public void setstrIdCampaign(String _strIdCampaign) {
        this.strIdCampaign = _strIdCampaign;
    }
    //endregion

    @Override
    public void encapsulateWSFields() {
        // The JSON is built when encapsulation runs, so it reflects field values at that moment.
        // It also includes inherited fields Gson picks up, such as lang, ver and token.
        params.add(new SNameValuePair("", toJSON()));
        params.add(new SNameValuePair("strUsername", strUsername));
        params.add(new SNameValuePair("strPwd", strPwd));
        params.add(new SNameValuePair("strIdCampaign", strIdCampaign));
    }

    private String toJSON()
    {
        return new Gson().toJson(this);

    }

}
