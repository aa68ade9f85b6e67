/*
 * Response type with no fields of its own beyond those it inherits from BasicWSResult.
 */
package com.alletia.acldirectpromo.datamanager.webservices.responses;

import com.alletia.sdatamanager.webservices.results.BasicWSResult;

public class ResponseWS_1_8 extends BasicWSResult {

	public ResponseWS_1_8() {
		super();
	}
}
