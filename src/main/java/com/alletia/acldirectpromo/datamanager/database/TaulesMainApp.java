/*
 * Holds eleven table names of the main app database as public string constants and declares
 * nothing else, so a table name changed here changes everywhere it is referenced through this
 * class.
 */
package com.alletia.acldirectpromo.datamanager.database;

public class TaulesMainApp {

    // TAULES DE LA BBDD DE MAIN APP --------------------------------------------------------------------------------------

    public static final String TAULA_CATEGORY = "category";
    public static final String TAULA_ORDER = "order";
    public static final String TAULA_PRICE = "price";
    public static final String TAULA_PRODUCT = "product";
    public static final String TAULA_PROMO = "promo";
    public static final String TAULA_USUARI = "usuari";
    public static final String TAULA_CART = "cart";
    public static final String TAULA_CART_PRICE = "cart_price";
    public static final String TAULA_ORDER_PRODUCT = "order_product";
    public static final String TAULA_ORDER_PRODUCT_PRICE = "order_product_price";
    public static final String TAULA_POINT = "point";

}
