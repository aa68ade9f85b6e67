/*
 * Builds the "cart/addProduct" request from an item id, a quantity, a point amount and a money
 * amount, sent with the stored token as five string parameters.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_7_2;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_7_2 extends GeneralWSRequestParams {

	@SerializedName("id")
	private int id;
	@SerializedName("quant")
	private int quant;
	@SerializedName("points")
	private int points;
	/**
	 * A float, so the amount is rounded to single precision before it is sent.
	 */
	@SerializedName("money")
	private float money;

	public RequestWS_7_2(Context _context, int _id, int _quant, int _points, float _money,
						 SDataManagerListener _listener) {

		super(_context, _listener);
		setBasicWSResultClassName(ResponseWS_7_2.class.getName());
		setUrlRequest("cart/addProduct");

		setid(_id);
		setquant(_quant);
		setpoints(_points);
		setmoney(_money);

		setToken(PreferencesACL.getToken(_context));
	}

	public int getid() {
		return id;
	}

	public int getquant() {
		return quant;
	}

	public int getpoints() {
		return points;
	}

	public float getmoney() {
		return money;
	}

	public void setid(int _id) {
		this.id = _id;
	}

	public void setquant(int _quant) {
		this.quant = _quant;
	}

	public void setpoints(int _points) {
		this.points = _points;
	}

	public void setmoney(float _money) {
		this.money = _money;
	}

	@Override
	public void encapsulateWSFields() {

		params.add(new SNameValuePair("token", token));
		// The three ints go as decimal strings with no range check, so a quantity of 0 or below is
		// sent as is.
		params.add(new SNameValuePair("id", Integer.toString(id)));
		params.add(new SNameValuePair("quant", Integer.toString(quant)));
		params.add(new SNameValuePair("points", Integer.toString(points)));
		// Float.toString turns 12.5f into "12.5" and 10f into "10.0". From ten million upward it
		// switches to exponent form, for example 1.0E7.
		params.add(new SNameValuePair("money", Float.toString(money)));
	}

}
