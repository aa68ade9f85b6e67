/*
 * Builds the "point/addCode" request, which submits a code string together with a token.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_5_3;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_5_3 extends GeneralWSRequestParams {

	@SerializedName("strCode")
	private String strCode;

	/**
	 * Takes the token from the caller instead of from preferences, so the caller decides which
	 * token is sent; the string it passes is used unchanged.
	 */
	public RequestWS_5_3(Context _context, String _code, String _token, SDataManagerListener _listener) {

		super(_context, _listener);
		setBasicWSResultClassName(ResponseWS_5_3.class.getName());
		setUrlRequest("point/addCode");
		
		setstrCode(_code);

        setToken(_token);
	}




    public String getstrCode() {
        return strCode;
    }

    public void setstrCode(String _strCode) {
        this.strCode = _strCode;
    }

	@Override
	public void encapsulateWSFields() {
		// Sends the token first and then the code, both exactly as given.
		params.add(new SNameValuePair("token", token));
        params.add(new SNameValuePair("strCode", strCode));
	}

}
