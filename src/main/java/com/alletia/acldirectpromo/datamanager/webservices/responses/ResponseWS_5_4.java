package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.alletia.sdatamanager.webservices.results.BasicWSResult;

/**
 * Reply of "point/addImage/" with no fields of its own beyond BasicWSResult.
 */
public class ResponseWS_5_4 extends BasicWSResult {

    public ResponseWS_5_4() {
        super();
    }
}
