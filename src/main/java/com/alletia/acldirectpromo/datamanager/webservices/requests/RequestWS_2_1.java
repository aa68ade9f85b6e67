/*
 * Request for the promo list at promo/list, parsed into ResponseWS_2_1. It takes the token from
 * the caller and sends it as its only pair after the base lang and ver.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_1;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * Retorna la lista de Promo's
 *
 */
public class RequestWS_2_1 extends GeneralWSRequestParams {

    //region CONSTRUCTOR
    public RequestWS_2_1(final Context _context, String _token, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_2_1.class.getName());

        setUrlRequest("promo/list");

        setToken(_token);
    }
    //endregion

    @Override
    public void encapsulateWSFields() {
        // A null token is sent as a null value rather than left out.
        params.add(new SNameValuePair("token",token));
    }
}
