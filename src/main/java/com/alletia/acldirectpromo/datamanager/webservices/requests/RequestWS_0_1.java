/*
 * Request for the app-update configuration of one campaign at config/appupdate, parsed into
 * ResponseWS_0_1. The constructor stores the campaign id and the platform text "android".
 * encapsulateWSFields appends those two pairs after the base lang and ver. No token is set or
 * sent.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_0_1;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * WS de configuració d'actualització de l'aplicació per a la campanya en concret
 *
 */
public class RequestWS_0_1 extends GeneralWSRequestParams {

    @SerializedName("strIdCampaign")
    private String strIdCampaign;

    @SerializedName("os")
    private String os;

    //region CONSTRUCTOR
    public RequestWS_0_1(final Context _context, String _idCampaign, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_0_1.class.getName());

        setUrlRequest("config/appupdate");

        setstrIdCampaign(_idCampaign);
        // The platform is fixed here, but it is read from the field only at encapsulation, so
        // setstrOs can still replace it before then.
        setstrOs("android");
    }
    //endregion

    //region GETTERS Y SETTERS
    public String getstrIdCampaign() {
        return strIdCampaign;
    }

    public void setstrIdCampaign(String _strIdCampaign) {
        this.strIdCampaign = _strIdCampaign;
    }

    public String getstrOs() {
        return os;
    }

    public void setstrOs(String _os) {
        this.os = _os;
    }
    //endregion

    @Override
    public void encapsulateWSFields() {
        params.add(new SNameValuePair("strIdCampaign", strIdCampaign));
        params.add(new SNameValuePair("os", os));
    }
}
