package com.alletia.sdatamanager.webservices.security;

/**
 * Value of the HTTP Authorization header a request carries, e.g. "Bearer abc".
 */
public class Authorization {
    private String value;

    public Authorization(String _value) {
        this.value = _value;
    }

    public String getValue() {
        return value;
    }
}
