/*
 * Builds the request sent to the "cart/removeProduct" endpoint, carrying a product id, a quantity,
 * a points figure and a money amount. The constructor stores the four values, names ResponseWS_7_4
 * as the result type and reads the session token from PreferencesACL. encapsulateWSFields later
 * turns the token and the four values into string name-value pairs, with the token first and the
 * rest in field order.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_7_4;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_7_4 extends GeneralWSRequestParams {

	/* == DECLARATION ========================================================================== */

	@SerializedName("id")
	private int		id;
    @SerializedName("quant")
    private int quant;
    @SerializedName("points")
    private int points;
    @SerializedName("money")
    private float   money;

	/* ===== CONSTRUCTORES ===================================================================== */

	public RequestWS_7_4(Context _context, int _id, int _quant, int _points, float _money, SDataManagerListener _listener) {
		super(_context, _listener);
		// The result type is passed as its fully qualified class name, a string, rather than as
		// the class object.
		this.setBasicWSResultClassName(ResponseWS_7_4.class.getName());
		this.setUrlRequest("cart/removeProduct");

		this.setid(_id);
        this.setquant(_quant);
        this.setpoints(_points);
        this.setmoney(_money);

        // The token is read once, here, so a token saved to preferences after this request is
        // built is not seen unless setToken is called again.
        this.setToken(PreferencesACL.getToken(_context));
	}

	/* ==== SETTERS I GETTERS ================================================================== */

    public int getid() {
        return this.id;
    }
    public int getquant() {
        return this.quant;
    }
    public int getpoints() {
        return this.points;
    }
    public float getmoney() {
        return this.money;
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

    /* ==== IMPLEMENTACION DE METODOS ========================================================== */

	@Override
	public void encapsulateWSFields() {
		this.params.add(new SNameValuePair("token", this.token));
		// Integers go out as plain decimal strings, so an id of 42 becomes "42". The names are
		// spelled out again here, so the SerializedName annotations on the fields do not affect
		// these pairs.
		this.params.add(new SNameValuePair("id", Integer.toString(this.id)));
		this.params.add(new SNameValuePair("quant", Integer.toString(this.quant)));
		this.params.add(new SNameValuePair("points", Integer.toString(this.points)));
		// Float.toString gives the shortest decimal form that reads back to the same float. For
		// example, 12.5f becomes "12.5" and 10f becomes "10.0", so whole amounts are sent with a
		// trailing ".0".
		this.params.add(new SNameValuePair("money", Float.toString(this.money)));
	}
}
