/*
 * Request for the user's information at user/info, parsed into ResponseWS_1_5. The caller supplies
 * the token, which encapsulateWSFields sends as the only pair after the base lang and ver.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_5;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * WS que retorna les dades de l'usuari
 *
 */
public class RequestWS_1_5 extends GeneralWSRequestParams {

    //region CONSTRUCTOR
    public RequestWS_1_5(final Context _context, String _token, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_1_5.class.getName());

        setUrlRequest("user/info");
        // Nothing here checks the token; a null one is stored and sent as a null value.
        setToken(_token);
    }
    //endregion

    @Override
    public void encapsulateWSFields() {
        params.add(new SNameValuePair("token", token));
    }

}
