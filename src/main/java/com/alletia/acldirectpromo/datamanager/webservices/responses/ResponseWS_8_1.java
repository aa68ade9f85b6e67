/*
 * Holds the available product list returned by one web-service reply. Gson fills it from the JSON
 * key "arrayProduct", alongside whatever the parent result type maps. Callers read or replace the
 * list through the getter and setter, and toString renders it for logs.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_ProductAvailable;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;

public class ResponseWS_8_1 extends BasicWSResult {

    /**
     * Starts empty, so a reply lacking the key gives an empty list rather than null. An explicit
     * JSON null still overwrites it.
     */
    @SerializedName( "arrayProduct" )
    private ArrayList< Response_ProductAvailable > arrayProduct = new ArrayList<>();


    /**
     * CONSTRUCTOR
     */
    public ResponseWS_8_1() {
        super();
    }


    /**
     * GETTERS
     */
    public ArrayList< Response_ProductAvailable > getArrayProduct() {
        // Returns the held list itself, so caller modifications are visible in this object.
        return arrayProduct;
    }


    /**
     * SETTERS
     *
     * @param arrayProduct
     */
    public void setArrayProduct( ArrayList< Response_ProductAvailable > arrayProduct ) {
        this.arrayProduct = arrayProduct;
    }


    /**
     * Convert all object to String.
     *
     * @return String
     */
    @Override
    public String toString() {

        // Produces text such as ResponseWS_8_1{arrayProduct=[a, b]}, with elements printed by
        // their own toString. A null list prints as null.
        final StringBuilder sb = new StringBuilder( "ResponseWS_8_1{" );
        sb.append( "arrayProduct=" );
        sb.append( arrayProduct );
        sb.append( '}' );

        return sb.toString();
    }

}
