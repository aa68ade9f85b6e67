/*
 * Carries only what the parent result type maps, with no fields of its own.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class ResponseWS_6_4 extends BasicWSResult {

    /**
     * CONSTRUCTOR
     */
    public ResponseWS_6_4() {
        super();
    }

}
