/*
 * Update request for the user's data at user/update, parsed into ResponseWS_1_6. The constructor
 * stores a Model_Usuari and a token. encapsulateWSFields sends the token and then the whole user
 * object, serialized into one JSON string under the name user.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_6;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * Actualitza les dades de l'usuari a la bbdd
 *
 */
public class RequestWS_1_6 extends GeneralWSRequestParams {

    @SerializedName("user")
    private Model_Usuari usuari;

    //region CONSTRUCTOR
    public RequestWS_1_6(final Context _context, Model_Usuari _user, String _token, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_1_6.class.getName());

        setUrlRequest("user/update");
        setusuari(_user);
        setToken(_token);
    }
    //endregion

    //region GETTERS Y SETTERS
    public Model_Usuari getusuari() {
        return usuari;
    }

    public void setusuari(Model_Usuari _usuari) {
        this.usuari = _usuari;
    }
    //endregion

    @Override
    public void encapsulateWSFields() {
        params.add(new SNameValuePair("token", token));
        // Serialization happens at encapsulation time, so edits made to the model after
        // construction are included. A null user becomes the text null.
        String user = new Gson().toJson(usuari);
        params.add(new SNameValuePair("user", user));
    }
}
