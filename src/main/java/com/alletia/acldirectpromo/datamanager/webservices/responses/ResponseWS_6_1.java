/*
 * Holds the order list returned by one web-service reply. Gson fills it from the JSON key
 * "arrayOrder", alongside whatever the parent result type maps. Callers read or swap the list
 * through the accessors, and toString renders it for logs.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Order;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;

public class ResponseWS_6_1 extends BasicWSResult {

    /**
     * Begins empty, so a reply without "arrayOrder" gives an empty list instead of null. A JSON
     * null still replaces it with null.
     */
    @SerializedName( "arrayOrder" )
    private ArrayList< Model_Order > arrayOrder = new ArrayList<>();


    /**
     * CONSTRUCTOR
     */
    public ResponseWS_6_1() {
        super();
    }


    /**
     * GETTERS
     */
    public ArrayList< Model_Order > getArrayOrder() {
        // Gives back the live list, so changes made by the caller persist here.
        return arrayOrder;
    }


    /**
     * SETTERS
     *
     * @param arrayOrder
     */
    public void setArrayOrder( ArrayList< Model_Order > arrayOrder ) {
        this.arrayOrder = arrayOrder;
    }


    /**
     * Convert all object to String.
     *
     * @return String
     */
    @Override
    public String toString() {

        // Produces text such as ResponseWS_6_1{arrayOrder=[o1, o2]}, each order rendered by its
        // own toString.
        final StringBuilder sb = new StringBuilder( "ResponseWS_6_1{" );
        sb.append( "arrayOrder=" );
        sb.append( arrayOrder );
        sb.append( '}' );

        return sb.toString();
    }

}
