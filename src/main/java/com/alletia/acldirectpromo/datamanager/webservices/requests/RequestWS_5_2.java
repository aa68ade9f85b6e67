/*
 * Builds the "point/pointListDates" request from two date strings plus the stored token, each sent
 * as a separate plain parameter. The dates pass through exactly as given, with no parsing or
 * format check, so the caller decides their format.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_5_2;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

public class RequestWS_5_2 extends GeneralWSRequestParams {

    @SerializedName("strDateStart")
    private String strDateStart;
    @SerializedName("strDateEnd")
    private String strDateEnd;


    public RequestWS_5_2(Context _context, String _dateStart, String _dateEnd,
                         SDataManagerListener _listener) {

		super(_context, _listener);
		setBasicWSResultClassName(ResponseWS_5_2.class.getName());
		setUrlRequest("point/pointListDates");

        setstrDateStart(_dateStart);
        setstrDateEnd(_dateEnd);

        // The token is read after the date fields are set. encapsulateWSFields reads all three, so
        // this order does not matter as long as the constructor has finished.
        setToken(PreferencesACL.getToken(_context));
	}



    public String getstrDateStart() {
        return strDateStart;
    }

    public String getstrDateEnd() {
        return strDateEnd;
    }

    public void setstrDateStart(String _strDateStart) {
        this.strDateStart = _strDateStart;
    }

    public void setstrDateEnd(String _strDateEnd) {
        this.strDateEnd = _strDateEnd;
    }

	@Override
	public void encapsulateWSFields() {
		// Adds three parameters in order: token, strDateStart, strDateEnd. A null date string is
		// handed to SNameValuePair unchanged.
		params.add(new SNameValuePair("token", token));
        params.add(new SNameValuePair("strDateStart", strDateStart));
        params.add(new SNameValuePair("strDateEnd", strDateEnd));
	}

}
