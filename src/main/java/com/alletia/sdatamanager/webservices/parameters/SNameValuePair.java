package com.alletia.sdatamanager.webservices.parameters;

/**
 * One form parameter of a request. The value may be null.
 */
public class SNameValuePair {
    private String name;
    private String value;

    public SNameValuePair(String _name, String _value) {
        this.name = _name;
        this.value = _value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
