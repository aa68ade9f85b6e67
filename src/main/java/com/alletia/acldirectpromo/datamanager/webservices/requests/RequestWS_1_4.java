/*
 * Request for the user's basic data at user/basicData, parsed into ResponseWS_1_4. It reads the
 * token itself from PreferencesACL rather than taking it as an argument. encapsulateWSFields sends
 * only that token after lang and ver.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_4;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * WS que retorna les dades basiques de l'usuari
 *
 */
public class RequestWS_1_4 extends GeneralWSRequestParams {

    //region CONSTRUCTOR
    public RequestWS_1_4(final Context _context, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_1_4.class.getName());

        setUrlRequest("user/basicData");
        // The token is read once here, so a token saved to preferences after construction is not
        // sent.
        setToken(PreferencesACL.getToken(_context));
    }
    //endregion

    @Override
    public void encapsulateWSFields() {
        params.add(new SNameValuePair("token", token));
    }

}
