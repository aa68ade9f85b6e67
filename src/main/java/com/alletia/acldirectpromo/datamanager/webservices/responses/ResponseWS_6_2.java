/*
 * Holds a single order detail returned by one web-service reply. Gson fills it from the JSON key
 * "order", alongside whatever the parent result type maps. The accessors expose or replace that
 * object, and toString renders it for logs.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_Order_Detail;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class ResponseWS_6_2 extends BasicWSResult {

    /**
     * A fresh detail object is created up front, so a reply missing "order" still gives a non-null
     * value. A JSON null overrides it.
     */
    @SerializedName( "order" )
    private Response_Order_Detail order = new Response_Order_Detail();


    /**
     * CONSTRUCTOR
     */
    public ResponseWS_6_2() {
        super();
    }


    /**
     * GETTERS
     */
    public Response_Order_Detail getOrder() {
        // Returns the held object itself, so edits by callers change this response.
        return order;
    }


    /**
     * SETTERS
     *
     * @param order
     */
    public void setOrder( Response_Order_Detail order ) {
        this.order = order;
    }


    /**
     * Convert all object to String.
     *
     * @return String
     */
    @Override
    public String toString() {

        // Produces text such as ResponseWS_6_2{order=...}, where the order part comes from the
        // detail's own toString, or null if it was cleared.
        final StringBuilder sb = new StringBuilder( "ResponseWS_6_2{" );
        sb.append( "order=" );
        sb.append( order );
        sb.append( '}' );

        return sb.toString();
    }

}
