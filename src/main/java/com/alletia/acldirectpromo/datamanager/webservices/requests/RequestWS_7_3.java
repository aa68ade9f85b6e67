/*
 * Builds the "cart/checkout" request, sending the stored token with the four delivery address
 * strings as separate parameters. The constructor also installs its own Gson instance through
 * setGson.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_7_3;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_7_3 extends GeneralWSRequestParams {

	@SerializedName("strAddress")
	private String strAddress;
	@SerializedName("strCity")
	private String strCity;
	@SerializedName("strCP")
	private String strCP;
	@SerializedName("strProvince")
	private String strProvince;

	public RequestWS_7_3(Context _context, String _address, String _city, String _cp, String _province,
						 SDataManagerListener _listener) {

		super(_context, _listener);
		setBasicWSResultClassName(ResponseWS_7_3.class.getName());
		setUrlRequest("cart/checkout");

		setstrAddress(_address);
		setstrCity(_city);
		setstrCP(_cp);
		setstrProvince(_province);

		setToken(PreferencesACL.getToken(_context));

		// The pattern produces a twelve-digit stamp of year, month, day, hour and minute with no
		// separators. It applies only to java.util.Date values that this Gson instance converts,
		// and none of this class's own fields are dates.
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyyMMddHHmm")
				.create();
		setGson(gson);
	}

	public String getstrAddress() {
		return strAddress;
	}

	public String getstrCity() {
		return strCity;
	}

	public String getstrCP() {
		return strCP;
	}

	public String getstrProvince() {
		return strProvince;
	}

	public void setstrAddress(String _strAddress) {
		this.strAddress = _strAddress;
	}

	public void setstrCity(String _strCity) {
		this.strCity = _strCity;
	}

	public void setstrCP(String _strCP) {
		this.strCP = _strCP;
	}

	public void setstrProvince(String _strProvince) {
		this.strProvince = _strProvince;
	}

	@Override
	public void encapsulateWSFields() {
		params.add(new SNameValuePair("token", token));
		// The four address values are added exactly as given, in a fixed order after the token;
		// nulls and empty strings are not filtered out.
		params.add(new SNameValuePair("strAddress", strAddress));
		params.add(new SNameValuePair("strCity", strCity));
		params.add(new SNameValuePair("strCP", strCP));
		params.add(new SNameValuePair("strProvince", strProvince));
	}
}
