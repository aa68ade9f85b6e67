package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.google.gson.annotations.SerializedName;
import com.alletia.sdatamanager.webservices.results.BasicWSResult;

/**
 * Reply of "point/addCode": the user's points balance after the code was added.
 */
public class ResponseWS_5_3 extends BasicWSResult {

    @SerializedName("points")
    private int points;

    public ResponseWS_5_3() {
        super();
    }

    public int getPoints() {
        return points;
    }
}
