/*
 * Holds an order detail plus a cancellation message from one web-service reply. Gson fills them
 * from the JSON keys "order" and "strCancelMsg", alongside whatever the parent result type maps.
 * Each value has its own getter and setter, and toString combines both for logs.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_Order_Detail;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class ResponseWS_7_3 extends BasicWSResult {

    /**
     * Pre-built so the order is non-null when the reply omits the key. A JSON null still overrides
     * it.
     */
    @SerializedName( "order" )
    private Response_Order_Detail order = new Response_Order_Detail();

    /**
     * Has no default, so it stays null when the reply carries no "strCancelMsg".
     */
    @SerializedName( "strCancelMsg" )
    private String strCancelMsg;


    /**
     * CONSTRUCTOR
     */
    public ResponseWS_7_3() {
        super();
    }


    /**
     * GETTERS
     */
    public Response_Order_Detail getOrder() {
        // Returns the stored detail object itself, so edits by callers affect this response.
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
     * GETTERS
     */
    public String getStrCancelMsg() {
        return strCancelMsg;
    }


    /**
     * SETTERS
     *
     * @param strCancelMsg
     */
    public void setStrCancelMsg( String strCancelMsg ) {
        this.strCancelMsg = strCancelMsg;
    }


    /**
     * Convert all object to String.
     *
     * @return String
     */
    @Override
    public String toString() {

        // Produces text such as ResponseWS_7_3{order=..., strCancelMsg='text'}. The message is
        // wrapped in single quotes, so a missing message prints as 'null'.
        final StringBuilder sb = new StringBuilder( "ResponseWS_7_3{" );
        sb.append( "order=" );
        sb.append( order );
        sb.append( ", strCancelMsg='" );
        sb.append( strCancelMsg );
        sb.append( '\'' );
        sb.append( '}' );

        return sb.toString();
    }

}
