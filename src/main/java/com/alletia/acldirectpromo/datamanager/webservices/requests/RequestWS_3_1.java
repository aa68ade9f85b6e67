/*
 * Request for the product category list at product/category/list, parsed into ResponseWS_3_1. The
 * caller's token is stored and sent as the only pair after the base lang and ver.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_3_1;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * WS que retorna la llista de categories de producte
 *
 */
public class RequestWS_3_1 extends GeneralWSRequestParams {


    //region CONSTRUCTOR
    public RequestWS_3_1(final Context _context, String _token, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_3_1.class.getName());

        setToken(_token);
        setUrlRequest("product/category/list");
    }
    //endregion


    @Override
    public void encapsulateWSFields() {

        // The token is read from the field when encapsulation runs, so a setToken call after
        // construction changes what is sent.
        params.add(new SNameValuePair("token", token));

    }
}
