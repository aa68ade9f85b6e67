/*
 * Registration request for a new user at user/register, parsed into ResponseWS_1_1. The
 * constructor copies name, username, first surname, NIF, address, city and postal code from a
 * Model_Usuari. It takes the password and campaign id as separate arguments. encapsulateWSFields
 * later appends all nine values as name/value pairs after the base lang and ver. No token is set
 * or sent.
 */
package com.alletia.acldirectpromo.datamanager.webservices.requests;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_1;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;

/**
 * Crea un usuari a la bbdd
 *
 */
public class RequestWS_1_1 extends GeneralWSRequestParams {

    @SerializedName("strName")
    private String strName;

    @SerializedName("strUsername")
    private String strUsername;

    @SerializedName("strSurname1")
    private String strSurname1;

    @SerializedName("strNif")
    private String strNif;

    @SerializedName("strAddress")
    private String strAddress;

    @SerializedName("strCity")
    private String strCity;

    @SerializedName("strCP")
    private String strCP;

    @SerializedName("strPwd")
    private String strPwd;

    @SerializedName("strIdCampaign")
    private String strIdCampaign;

    //region CONSTRUCTOR
    public RequestWS_1_1(final Context _context, Model_Usuari _user, String _pwd, String _idCampaign, SDataManagerListener _listener) {
        // The base constructor runs first and sets the base URL, lang, ver, JSON mode and log-out
        // callback that this request shares with the others.
        super(_context, _listener);
        setBasicWSResultClassName(ResponseWS_1_1.class.getName());

        setUrlRequest("user/register");

        // Each value is read from _user once, here, so later changes to that Model_Usuari are not
        // seen by this request. A null _user throws NullPointerException at this line.
        setstrName(_user.getstrName());
        setstrUsername(_user.getstrUsername());
        setstrSurname1(_user.getstrSurname1());
        setstrNif(_user.getstrNif());
        setstrAddress(_user.getstrAddress());
        setstrCity(_user.getstrCity());
        setstrCP(_user.getstrCP()
        );
        // The password comes from its own argument, not from _user, and is stored as given.
        setstrPwd(_pwd);
        setstrIdCampaign(_idCampaign);
    }


    //endregion

    //region GETTERS Y SETTERS
    public String getstrName() {
        return strName;
    }

    public String getstrUsername() {
        return strUsername;
    }

    public String getstrSurname1() {
        return strSurname1;
    }

    public String getstrNif() {
        return strNif;
    }

    public String getstrAddress() {
        return strAddress;
    }

    public String getstrCity() {
        return strCity;
    }

    public String getstrCP() {
        return strCP;
    }

    public String getstrPwd() {
        return strPwd;
    }

    public String getstrIdCampaign() {
        return strIdCampaign;
    }

    public void setstrName(String _strName) {
        this.strName = _strName;
    }

    public void setstrUsername(String _strUsername) {
        this.strUsername = _strUsername;
    }

    public void setstrSurname1(String _strSurname1) {
        this.strSurname1 = _strSurname1;
    }

    public void setstrNif(String _strNif) {
        this.strNif = _strNif;
    }

    public void setstrAddress(String _strAddress) {
        this.strAddress = _strAddress;
    }

    public void setstrCity(String _strCity) {
        this.strCity = _strCity;
    }

    public void setstrCP(String _strCP) {
        this.strCP = _strCP;
    }

    public void setstrPwd(String _strPwd) {
        this.strPwd = _strPwd;
    }

    public void setstrIdCampaign(String _strIdCampaign) {
        this.strIdCampaign = _strIdCampaign;
    }
    //endregion

    @Override
    public void encapsulateWSFields() {
        // Pairs go in declaration order, after lang and ver. A null field is still added, as a
        // pair with a null value, rather than skipped. Each encapsulation therefore adds eleven
        // pairs in all.
        params.add(new SNameValuePair("strName", strName));
        params.add(new SNameValuePair("strUsername", strUsername));
        params.add(new SNameValuePair("strSurname1", strSurname1));
        params.add(new SNameValuePair("strNif", strNif));
        params.add(new SNameValuePair("strAddress", strAddress));
        params.add(new SNameValuePair("strCity", strCity));
        params.add(new SNameValuePair("strCP", strCP));
        params.add(new SNameValuePair("strPwd", strPwd));
        params.add(new SNameValuePair("strIdCampaign", strIdCampaign));
    }
}
