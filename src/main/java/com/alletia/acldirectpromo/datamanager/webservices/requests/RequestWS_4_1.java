/*
 * Builds the request for the "product/list" endpoint. It turns a list of category models into
 * their integer ids and sends them as one JSON-encoded "arrayCategory" parameter. The constructor
 * sets the result class, the token from preferences and the URL, and encapsulateWSFields later
 * serializes the whole object with Gson.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_4_1;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class RequestWS_4_1 extends GeneralWSRequestParams {

    /**
     * Holds category ids, not models; the list is created on the first call to setArrayCategory.
     */
    @SerializedName("arrayCategory")
    private List<Integer> arrayCategory;
	private int pointS = 0;
	private int pointE = 999999;

	public RequestWS_4_1(Context _context, List<Model_Category> _categories,
                         int _pointS, int _pointE, SDataManagerListener _listener) {

		super(_context, _listener);
		setBasicWSResultClassName(ResponseWS_4_1.class.getName());
		setToken(PreferencesACL.getToken(_context));
		setUrlRequest("product/list");

        setArrayCategory(_categories);
		pointS = _pointS;
		pointE = _pointE;
	}

    public List<Integer> getArrayCategory() {
        return arrayCategory;
    }

    /**
     * Appends each category's id, creating the list on first use, so a second call adds ids after
     * the earlier ones instead of replacing them. For example, categories with ids 3 and 7 give
     * [3, 7]. A null argument throws NullPointerException in the loop.
     */
    public void setArrayCategory(List<Model_Category> _arrayCategory) {
        if (this.arrayCategory == null) {
            this.arrayCategory = new ArrayList<>();
        }
        for (Model_Category c : _arrayCategory) {
            this.arrayCategory.add(c.getid());
        }
    }

	@Override
	public void encapsulateWSFields() {

        // Gson serializes this object's non-transient fields, the id list among them, into one
        // JSON string that travels under a single parameter.
        String strJSONCategories = new Gson().toJson(this).toString();
        params.add(new SNameValuePair("arrayCategory", strJSONCategories));
	}

}
