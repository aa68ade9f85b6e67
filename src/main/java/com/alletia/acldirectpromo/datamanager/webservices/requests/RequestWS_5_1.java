/*
 * Builds the "point/pointListLast" request; its only parameter is the session token, read from
 * preferences in the constructor.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_5_1;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_5_1 extends GeneralWSRequestParams {

	public RequestWS_5_1(Context _context, SDataManagerListener _listener) {

		super(_context, _listener);
		setBasicWSResultClassName(ResponseWS_5_1.class.getName());


		setUrlRequest("point/pointListLast");
		setToken(PreferencesACL.getToken(_context));
	}

	@Override
	public void encapsulateWSFields() {
		// The token is the only field sent; the constructor has already set it.
		params.add(new SNameValuePair("token", token));
	}

}
