/*
 * Builds the request that sends one integer product id to the "wishlist/addProduct" endpoint. The
 * constructor stores the id, names ResponseWS_8_2 as the result type and reads the session token
 * from PreferencesACL. encapsulateWSFields then emits the token and the id, in that order, as
 * string name-value pairs.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_8_2;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_8_2 extends GeneralWSRequestParams {

	/* == DECLARATION ========================================================================== */

	@SerializedName("id")
	private int		id;

	/* ===== CONSTRUCTORES ===================================================================== */

	public RequestWS_8_2(Context _context, int _id, SDataManagerListener _listener) {
		super(_context, _listener);
		this.setBasicWSResultClassName(ResponseWS_8_2.class.getName());
		this.setUrlRequest("wishlist/addProduct");

		this.setid(_id);

        this.setToken(PreferencesACL.getToken(_context));
	}

	/* ==== SETTERS I GETTERS ================================================================== */

    public int getid() {
        return this.id;
    }

    public void setid(int _id) {
        this.id = _id;
    }

    /* ==== IMPLEMENTACION DE METODOS ========================================================== */

	@Override
	public void encapsulateWSFields() {
		this.params.add(new SNameValuePair("token", this.token));
		// The id is sent as a decimal string, so 42 becomes "42" and a negative id keeps its minus
		// sign.
		this.params.add(new SNameValuePair("id", Integer.toString(this.id)));
	}
}
