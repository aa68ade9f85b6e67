/*
 * Builds the request for "product/listPublic", which takes a campaign id, a list of category
 * models and a pointS/pointE pair. The constructor reads no token from preferences, so the
 * inherited token field is sent as it stands. encapsulateWSFields sends each scalar as its own
 * parameter and then sends the whole object again as JSON.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_4_2;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

import java.util.List;

public class RequestWS_4_2 extends GeneralWSRequestParams {

	@SerializedName("strIdCampaign")
	private String strIdCampaign;
    /**
     * Kept as full models; they reach the server only through the Gson JSON in the "categories"
     * parameter.
     */
    private List<Model_Category> categories;
    private int pointS;
    private int pointE;


    public RequestWS_4_2(Context _context, String _strIdCampaign, List<Model_Category> categories,
                         int pointS, int pointE, SDataManagerListener _listener) {

		super(_context, _listener);
		setBasicWSResultClassName(ResponseWS_4_2.class.getName());
		setUrlRequest("product/listPublic");

        setStrIdCampaign(_strIdCampaign);
        setCategories(categories);
        setPointE(pointE);
        setPointS(pointS);
	}


    public List<Model_Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Model_Category> categories) {
        this.categories = categories;
    }

    public int getPointS() {
        return pointS;
    }

    public void setPointS(int pointS) {
        this.pointS = pointS;
    }

    public int getPointE() {
        return pointE;
    }

    public void setPointE(int pointE) {
        this.pointE = pointE;
    }

    public String getStrIdCampaign() {
        return strIdCampaign;
    }

    public void setStrIdCampaign(String strIdCampaign) {
        this.strIdCampaign = strIdCampaign;
    }

	@Override
	public void encapsulateWSFields() {

        params.add(new SNameValuePair("token", token));
        params.add(new SNameValuePair("strIdCampaign", strIdCampaign));
        // Integers go as decimal strings, so pointS 0 and pointE 500 become "0" and "500".
        params.add(new SNameValuePair("pointS", Integer.toString(pointS)));
        params.add(new SNameValuePair("pointE", Integer.toString(pointE)));
        // The "categories" value is the Gson JSON of this whole object, so it repeats the campaign
        // id and both point bounds next to the category list.
        String strJSONCategories = new Gson().toJson(this).toString();
        params.add(new SNameValuePair("categories", strJSONCategories));
	}

}
