/*
 * Holds the settings for one web service request: its parameter list, base URL and method path,
 * HTTP method and scheme, timeout, authorization, the result class name, a Gson instance, a
 * JSON-body flag and the listeners to notify. The constructor fills in defaults, and setters
 * change them before the request is used. Every field is transient, so Gson leaves these settings
 * out when it serializes a subclass. Subclasses must implement encapsulateGeneralFields.
 */
package com.alletia.sdatamanager.webservices.parameters;

import android.content.Context;

import com.google.gson.Gson;
import com.alletia.sdatamanager.webservices.SDataManager;
import com.alletia.sdatamanager.webservices.SDataManagerListener;
import com.alletia.sdatamanager.webservices.SDataManagerLogOutListener;
import com.alletia.sdatamanager.webservices.security.Authorization;
import com.alletia.sutils.classes.SSystemUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public abstract class WSRequestParams {
    /**
     * Put in front of urlRequest by getRequestUrl, but only while the app is debugging.
     */
    protected static final transient String debug_sufix = "";

    /**
     * Name/value pairs for the request. getParams hands out this list itself, so pairs added to it
     * by callers go straight into the request.
     */
    protected transient ArrayList<SNameValuePair> params;
    protected transient String urlBase;                 //url base del servicio
    protected transient String urlRequest;                 //metodo del servicio, por ejemplo: addExpense.php
    protected transient SDataManagerListener listener;  //Listener para las notificaciones
    protected transient SDataManagerLogOutListener listenerLogOut;  //Listener para las notificaciones
    protected transient int timeOutTime;
    protected transient TimeUnit timeOutUnits;

    protected transient SDataManager.HttpMethod httpMethod;
    protected transient SDataManager.HttpType uriType;

    protected transient Authorization authorization;

    protected transient String BasicWSResultClassName;
    protected transient Gson gson;

    protected transient boolean sendAsJSON;

    /**
     * Defaults are a 15000 ms (15 second) timeout, POST over HTTP, form parameters rather than a
     * JSON body, no authorization, no Gson and no logout listener. Only the main listener comes
     * from the caller.
     */
    public WSRequestParams(SDataManagerListener _listener) {
        this.params = new ArrayList<>();
        this.urlBase = "";
        this.urlRequest = "";
        this.timeOutTime = 15000;
        this.timeOutUnits = TimeUnit.MILLISECONDS;
        this.httpMethod = SDataManager.HttpMethod.POST;
        this.uriType = SDataManager.HttpType.HTTP;
        this.authorization = null;
        this.gson = null;
        this.listener = _listener;
        this.listenerLogOut = null;
        this.BasicWSResultClassName = "";
        this.sendAsJSON = false;
    }

    /**
     * Each concrete request class must supply this, because the base class gives no body.
     */
    public abstract void encapsulateGeneralFields();

    public ArrayList<SNameValuePair> getParams() {
        return params;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show up here.
     */
    public void setParams(ArrayList<SNameValuePair> params) {
        this.params = params;
    }

    public String getUrlBase() {
        return urlBase;
    }

    public void setUrlBase(String urlBase) {
        this.urlBase = urlBase;
    }

    /**
     * Returns only the method part of the URL, not urlBase. The Context is used only to check for
     * debugging, and when that check is true debug_sufix goes in front.
     */
    public String getRequestUrl(Context c) {
        return SSystemUtils.isDebugging(c) ? debug_sufix + urlRequest : urlRequest;
    }

    public void setUrlRequest(String urlRequest) {
        this.urlRequest = urlRequest;
    }

    public SDataManagerListener getListener() {
        return listener;
    }

    public void setListener(SDataManagerListener listener) {
        this.listener = listener;
    }

    public SDataManager.HttpMethod getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(SDataManager.HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    public Authorization getAuthorization() {
        return authorization;
    }

    public void setAuthorization(Authorization authorization) {
        this.authorization = authorization;
    }

    public String getBasicWSResultClassName() {
        return BasicWSResultClassName;
    }

    public void setBasicWSResultClassName(String basicWSResultClassName) {
        BasicWSResultClassName = basicWSResultClassName;
    }

    public SDataManager.HttpType getUriType() {
        return uriType;
    }

    public void setUriType(SDataManager.HttpType uriType) {
        this.uriType = uriType;
    }

    public Gson getGson() {
        return gson;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    public TimeUnit getTimeOutUnits() {
        return timeOutUnits;
    }

    /**
     * Changes only the unit and leaves the number as it is. For example, switching to SECONDS
     * while timeOutTime stays at 15000 gives 15000 seconds.
     */
    public void setTimeOutUnits(TimeUnit timeOutUnits) {
        this.timeOutUnits = timeOutUnits;
    }

    public int getTimeOutTime() {
        return timeOutTime;
    }

    /**
     * The number is read in timeOutUnits, which is milliseconds unless it is changed.
     */
    public void setTimeOutTime(int timeOutTime) {
        this.timeOutTime = timeOutTime;
    }

    public boolean getSendAsJSON() {
        return sendAsJSON;
    }

    /**
     * False by default, so the request is sent as form parameters unless this is set.
     */
    public void setSendAsJSON(boolean sendAsJSON) {
        this.sendAsJSON = sendAsJSON;
    }

    public SDataManagerLogOutListener getListenerLogOut() {
        return listenerLogOut;
    }

    /**
     * Null unless it is set here.
     */
    public void setListenerLogOut(SDataManagerLogOutListener listenerLogOut) {
        this.listenerLogOut = listenerLogOut;
    }

}
