/*
 * Holds the cart product list returned by one web-service reply. Gson fills it from the JSON key
 * "arrayProduct", alongside whatever the parent result type maps. Callers read or replace the list
 * through the accessors, and toString renders it for logs.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_CartProduct;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;

public class ResponseWS_7_2 extends BasicWSResult {

    /**
     * The empty default means a missing key still gives callers a list to iterate. An explicit
     * JSON null replaces it with null.
     */
    @SerializedName( "arrayProduct" )
    private ArrayList< Response_CartProduct > arrayProduct = new ArrayList<>();


    /**
     * CONSTRUCTOR
     */
    public ResponseWS_7_2() {
        super();
    }


    /**
     * GETTERS
     */
    public ArrayList< Response_CartProduct > getArrayProduct() {
        // Hands back the stored list itself, so caller edits are shared with this object.
        return arrayProduct;
    }


    /**
     * SETTERS
     *
     * @param arrayProduct
     */
    public void setArrayProduct( ArrayList< Response_CartProduct > arrayProduct ) {
        this.arrayProduct = arrayProduct;
    }


    /**
     * Convert all object to String.
     *
     * @return String
     */
    @Override
    public String toString() {

        // Produces text such as ResponseWS_7_2{arrayProduct=[c1]}; a null list prints as null.
        final StringBuilder sb = new StringBuilder( "ResponseWS_7_2{" );
        sb.append( "arrayProduct=" );
        sb.append( arrayProduct );
        sb.append( '}' );

        return sb.toString();
    }

}
