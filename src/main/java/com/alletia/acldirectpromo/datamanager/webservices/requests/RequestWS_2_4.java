/*
 * Request for the public featured promos of one campaign at promo/featuredListPublic, parsed into
 * ResponseWS_2_4. It sends the campaign id instead of a token. The constructor never calls
 * setToken, and encapsulateWSFields adds only strIdCampaign after lang and ver.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_4;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_2_4 extends GeneralWSRequestParams {

    @SerializedName("strIdCampaign")
    private String strIdCampaign;


    /**
     * The campaign id is the only per-request value. A null id is stored and later sent as a null
     * value.
     */
    public RequestWS_2_4(final Context _context, String idCampaign, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_2_4.class.getName());

        setUrlRequest("promo/featuredListPublic");

        setStrIdCampaign(idCampaign);
    }

    @Override
    public void encapsulateWSFields() {
        params.add(new SNameValuePair("strIdCampaign", strIdCampaign));
    }

    public String getStrIdCampaign() {
        return strIdCampaign;
    }

    public void setStrIdCampaign(String strIdCampaign) {
        this.strIdCampaign = strIdCampaign;
    }
}
