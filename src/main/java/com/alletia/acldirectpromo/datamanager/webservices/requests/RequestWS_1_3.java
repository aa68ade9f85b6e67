/*
 * Password-recovery request at user/pwdRecovery, parsed into ResponseWS_1_3. The constructor
 * stores the username and campaign id. encapsulateWSFields appends those two pairs after the base
 * lang and ver. No token is set or sent.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_3;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * WS per recuperar el password en cas d'haver-se oblidat
 *
 */
public class RequestWS_1_3 extends GeneralWSRequestParams {

    @SerializedName("strUsername")
    private String strUsername;

    @SerializedName("strIdCampaign")
    private String strIdCampaign;

    //region CONSTRUCTOR
    public RequestWS_1_3(final Context _context, String _userName,String _idCampaign, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_1_3.class.getName());

        setUrlRequest("user/pwdRecovery");

        setstrUsername(_userName);
        setstrIdCampaign(_idCampaign);
    }
    //endregion

    //region GETTERS Y SETTERS
    public String getstrUsername() {
        return strUsername;
    }

    public String getstrIdCampaign() {
        return strIdCampaign;
    }

    public void setstrUsername(String _strUsername) {
        this.strUsername = _strUsername;
    }

    public void setstrIdCampaign(String _strIdCampaign) {
        this.strIdCampaign = _strIdCampaign;
    }
    //endregion

    @Override
    public void encapsulateWSFields() {
        // A null username or campaign id is still added, as a pair with a null value. Each
        // encapsulation adds four pairs in all.
        params.add(new SNameValuePair("strUsername", strUsername));
        params.add(new SNameValuePair("strIdCampaign", strIdCampaign));
    }

}
