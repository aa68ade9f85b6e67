/*
 * Builds the request for the "wishlist/info" endpoint. The constructor names ResponseWS_8_1 as the
 * result type and reads the session token from PreferencesACL, and encapsulateWSFields sends that
 * token as the only parameter.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_8_1;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_8_1 extends GeneralWSRequestParams {

	/* ===== CONSTRUCTORES ===================================================================== */

	public RequestWS_8_1(Context _context, SDataManagerListener _listener) {
		super(_context, _listener);
		this.setBasicWSResultClassName(ResponseWS_8_1.class.getName());
		this.setUrlRequest("wishlist/info");


        // The token is read once, at construction, so a later change needs setToken.
        this.setToken(PreferencesACL.getToken(_context));
	}

    /* ==== IMPLEMENTACION DE METODOS ========================================================== */

	@Override
	public void encapsulateWSFields() {
		this.params.add(new SNameValuePair("token", this.token));
	}
}
