package com.alletia.acldirectpromo;

/**
 * A convenience class to access Data Binding IDs.
 */
public class BR {
    /**
     * Data Binding uses id 0 to mean that all bindable properties changed.
     */
    public static final int _all = 0;
}
