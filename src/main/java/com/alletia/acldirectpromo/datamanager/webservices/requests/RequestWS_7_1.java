/*
 * Builds the "cart/info" request; its only parameter is the token loaded from preferences during
 * construction.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_7_1;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_7_1 extends GeneralWSRequestParams {

	public RequestWS_7_1(Context _context, SDataManagerListener _listener) {

		super(_context, _listener);
		setBasicWSResultClassName(ResponseWS_7_1.class.getName());
		setUrlRequest("cart/info");

		setToken(PreferencesACL.getToken(_context));
	}

	@Override
	public void encapsulateWSFields() {

		// The token is the only value read here, so it must be set before this runs, which the
		// constructor ensures.
		params.add(new SNameValuePair("token", token));
	}

}
