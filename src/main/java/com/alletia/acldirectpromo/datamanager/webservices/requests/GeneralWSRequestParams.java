/*
 * Base for the app's web-service requests. The constructor points each request at the base URL for
 * the context. It fills lang from the device locale and ver from the library version string, asks
 * for a JSON body, and installs a log-out callback that clears the local database.
 * encapsulateGeneralFields creates params if needed, adds lang and ver, then lets the subclass
 * append its own pairs. Subclasses append without a null check, so they rely on that step running
 * first. The token is kept here but only subclasses put it in params.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.webservices.WSConstantsMainApp;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.SDataManagerLogOutListener;
import com.alletia.sdatamanager.webservices.WSConstants;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;

import java.util.ArrayList;
import java.util.Locale;

/**
 * La nostra classe general de la qual heretaran totes les requests
 *
 */
public abstract class GeneralWSRequestParams extends WSRequestParams {

    @SerializedName("lang")
    protected String lang;

    @SerializedName("ver")
    protected float ver;

    @SerializedName("token")
    protected String token;

    public GeneralWSRequestParams(final Context _context, SDataManagerListener _listener) {
        super(_listener);
        setUrlBase(WSConstantsMainApp.getBaseUrl(_context));

        setLang(Locale.getDefault().getLanguage());
        // The parsed version is cast to int before storing, so a version string such as "2.5" is
        // kept as 2.0 and later sent as "2.0".
        setVer((int) Float.parseFloat(WSConstants.getVersion()));

        setSendAsJSON(true);
        setListenerLogOut(new SDataManagerLogOutListener() {
            @Override
            public void forceLogOut() {
                DatabaseMainAppAPI.logOutDatabase(_context);
            }
        });

    }

    //region GETTERS AND SETTERS
    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public float getVer() {
        return ver;
    }

    public void setVer(float ver) {
        this.ver = ver;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    //endregion

    @Override
    public void encapsulateGeneralFields() {
        if (params == null) {
            params = new ArrayList<>();
        }

        params.add(new SNameValuePair("lang", lang));
        params.add(new SNameValuePair("ver", Float.toString(ver)));

        encapsulateWSFields();
    }

    public abstract void encapsulateWSFields();


}
