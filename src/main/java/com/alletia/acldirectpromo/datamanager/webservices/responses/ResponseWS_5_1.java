/*
 * Holds the point list returned by one web-service reply. Gson fills it from the JSON key
 * "arrayPoint", alongside whatever the parent result type maps. Callers read or swap the list
 * through the accessors, and toString renders it for logs.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Point;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

import java.util.ArrayList;

public class ResponseWS_5_1 extends BasicWSResult {

    /**
     * The empty default means a reply lacking this key still yields an empty list. A JSON null
     * replaces it with null.
     */
    @SerializedName( "arrayPoint" )
    private ArrayList< Model_Point > arrayPoint = new ArrayList<>();


    /**
     * CONSTRUCTOR
     */
    public ResponseWS_5_1() {
        super();
    }


    /**
     * GETTERS
     */
    public ArrayList< Model_Point > getArrayPoint() {
        // Hands out the live list, so callers that modify it change this response.
        return arrayPoint;
    }


    /**
     * SETTERS
     *
     * @param arrayPoint
     */
    public void setArrayPoint( ArrayList< Model_Point > arrayPoint ) {
        this.arrayPoint = arrayPoint;
    }


    /**
     * Convert all object to String.
     *
     * @return String
     */
    @Override
    public String toString() {

        // Produces text such as ResponseWS_5_1{arrayPoint=[p1, p2]}, each point shown by its own
        // toString.
        final StringBuilder sb = new StringBuilder( "ResponseWS_5_1{" );
        sb.append( "arrayPoint=" );
        sb.append( arrayPoint );
        sb.append( '}' );

        return sb.toString();
    }

}
