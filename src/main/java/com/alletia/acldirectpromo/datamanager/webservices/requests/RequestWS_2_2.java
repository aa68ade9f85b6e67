/*
 * Request for one promo's details at promo/info, parsed into ResponseWS_2_2. The constructor
 * stores the token and an integer promo id. encapsulateWSFields sends the token and then the id as
 * text.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_2;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * Se le pasa una id de promo y te devuelve sus datos
 *
 */
public class RequestWS_2_2 extends GeneralWSRequestParams {

    @SerializedName("id")
    private int id;


    //region CONSTRUCTOR
    public RequestWS_2_2(final Context _context, int _id, String _token, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_2_2.class.getName());

        setUrlRequest("promo/info");

        setToken(_token);
        setid(_id);
    }
    //endregion

    //region GETTERS Y SETTERS
    public int getid() {
        return id;
    }

    public void setid(int _id) {
        this.id = _id;
    }
    //endregion

    @Override
    public void encapsulateWSFields() {
        params.add(new SNameValuePair("token", token));
        // The int becomes decimal text, so an id of 42 is sent as "42" and -7 as "-7".
        params.add(new SNameValuePair("id", Integer.toString(id)));
    }
}
