/*
 * Builds the "order/claim" request, which sends a token read from preferences plus an order id,
 * email, phone and description. The constructor stores the four values through their setters.
 * encapsulateWSFields later adds five parameters in a fixed order.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_6_4;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_6_4 extends GeneralWSRequestParams {

	@SerializedName("id")
	private int id;
	@SerializedName("strEmail")
	private String strEmail;
	@SerializedName("strPhone")
	private String strPhone;
	@SerializedName("strDesc")
	private String strDesc;

	/**
	 * Email, phone and description are stored exactly as given, with no format check or trimming.
	 */
	public RequestWS_6_4(Context _context, int _id, String _email, String _phone, String _desc,
						 SDataManagerListener _listener) {

		super(_context, _listener);
		setBasicWSResultClassName(ResponseWS_6_4.class.getName());
		setUrlRequest("order/claim");

		setid(_id);
		setstrEmail(_email);
		setstrPhone(_phone);
		setstrDesc(_desc);

		setToken(PreferencesACL.getToken(_context));
	}

	public int getid() {
		return id;
	}

	public String getstrEmail() {
		return strEmail;
	}

	public String getstrPhone() {
		return strPhone;
	}

	public String getstrDesc() {
		return strDesc;
	}

	public void setid(int _id) {
		this.id = _id;
	}

	public void setstrEmail(String _strEmail) {
		this.strEmail = _strEmail;
	}

	public void setstrPhone(String _strPhone) {
		this.strPhone = _strPhone;
	}

	public void setstrDesc(String _strDesc) {
		this.strDesc = _strDesc;
	}

	@Override
	public void encapsulateWSFields() {
		params.add(new SNameValuePair("token", token));
		// Only the id is converted, to a decimal string; the three text fields are sent as given,
		// nulls included.
		params.add(new SNameValuePair("id", Integer.toString(id)));
		params.add(new SNameValuePair("strEmail", strEmail));
		params.add(new SNameValuePair("strPhone", strPhone));
		params.add(new SNameValuePair("strDesc", strDesc));
	}
}
