/*
 * Request for the user's featured promos at promo/featuredList, parsed into ResponseWS_2_3. The
 * caller's token is stored and sent as the only pair after lang and ver.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_3;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * request del ws de Featured List
 * Descrip: Vuelca los featuredPromos del usuario
 *
 */
public class RequestWS_2_3 extends GeneralWSRequestParams {

    public RequestWS_2_3(final Context _context, String _token, SDataManagerListener _listener) {
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_2_3.class.getName());

        setUrlRequest("promo/featuredList");

        setToken(_token);
    }

    @Override
    public void encapsulateWSFields() {
        // The token is read from the field at encapsulation, so a later setToken call changes what
        // is sent; null is sent as given.
        params.add(new SNameValuePair("token",token));
    }
}
