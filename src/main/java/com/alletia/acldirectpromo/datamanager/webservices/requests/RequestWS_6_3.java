/*
 * Builds the "order/cancel" request, sending the stored token and the id of the order to cancel.
 * It has the same shape as the order info request, and only the URL differs.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_6_3;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_6_3 extends GeneralWSRequestParams {

	@SerializedName("id")
	private int id;

	public RequestWS_6_3(Context _context, int _id, SDataManagerListener _listener) {

		super(_context, _listener);
		setBasicWSResultClassName(ResponseWS_6_3.class.getName());
		setUrlRequest("order/cancel");

		setid(_id);

		setToken(PreferencesACL.getToken(_context));
	}

	public int getid() {
		return id;
	}

	public void setid(int _id) {
		this.id = _id;
	}

	@Override
	public void encapsulateWSFields() {
		params.add(new SNameValuePair("token", token));
		// The id goes as a decimal string such as "42", with no range check here.
		params.add(new SNameValuePair("id", Integer.toString(id)));
	}
}
