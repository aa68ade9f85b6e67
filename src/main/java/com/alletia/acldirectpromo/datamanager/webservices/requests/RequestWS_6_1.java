/*
 * Builds the "order/list" request; its only parameter is the token read from preferences when the
 * request is constructed.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_6_1;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_6_1 extends GeneralWSRequestParams {

	public RequestWS_6_1(Context _context, SDataManagerListener _listener) {

		super(_context, _listener);
		setBasicWSResultClassName(ResponseWS_6_1.class.getName());
		setToken(PreferencesACL.getToken(_context));
		setUrlRequest("order/list");
	}

	@Override
	public void encapsulateWSFields() {
		// The token is the only parameter, and it was set in the constructor.
		params.add(new SNameValuePair("token", token));
	}
}
