package com.alletia.acldirectpromo.datamanager.database;

import android.content.Context;
import android.content.Intent;

import com.alletia.acldirectpromo.activities.MainActivity;
import com.alletia.acldirectpromo.activities.loginKit.LoginActivity;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Cart_Helper;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Cart_Price_Helper;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Category_Helper;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Order_Detail_Helper;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Order_Helper;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Order_Product_Helper;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Order_Product_Price_Helper;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Point_Helper;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Price_Helper;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Product_Helper;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Promo_Helper;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.Model_Usuari_Helper;
import com.alletia.acldirectpromo.datamanager.database.modelhelpers.WS_Helper;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.models.Model_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Product;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_4;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_5;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_6;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_3;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_4;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_3_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_4_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_4_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_5_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_5_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_6_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_7_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_7_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_7_3;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_7_4;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_8_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_8_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_8_3;
import com.alletia.acldirectpromo.global.PreferencesConfig;
import com.alletia.sdatamanager.database.executors.OperationExecutorHelper;
import com.alletia.sdatamanager.database.executors.TransactionAsyncTask;
import com.alletia.sdatamanager.database.results.BasicDBResult;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Allows you to pass a request to the database: create, update, delete, getAll or getField
 */
public class DatabaseMainAppAPI {

    /**
     * Wait limit for each database operation, read together with units: 2000 in SECONDS is 2000 s,
     * about 33 minutes, per call. Both fields are public and mutable, so a change applies to every
     * later call in the process.
     */
    public static int timeOut = 2000;
    public static TimeUnit units = TimeUnit.SECONDS;

// METHODS --------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Runs the logout operations and redirects to main or login depending on whether the catalog is public.
     */
    public static BasicDBResult logOutDatabase(Context c) {
        // The logout operations run first. The redirect below happens whatever their result,
        // including a KO/timeout, and the caller gets the result only after the activity has been
        // started.
        BasicDBResult result = executeDatabaseOperation(c, new WS_Helper().logOutOperations(c));

        // A public catalog sends the user to MainActivity; without one the target is
        // LoginActivity.
        Intent intent = new Intent(c, PreferencesConfig.hasPublicCatalog(c) ?
                MainActivity.class :
                LoginActivity.class);

        // NEW_TASK lets startActivity work when c is not an Activity, such as the application
        // context. CLEAR_TOP finishes any activities above the target if it is already in the
        // task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK );
        c.startActivity(intent);

        return result;
    }

// USUARI --------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Create or update one or more {@link Model_Usuari} object
     *
     * @param _user {@link Model_Usuari} object array
     */
    public static BasicDBResult createOrUpdateUsuaris(Context c, Model_Usuari... _user) {
        // Varargs: passing no users still builds and runs an operation, and the helper receives an
        // empty array.
        return executeDatabaseOperation(c, new Model_Usuari_Helper().create(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, _user));
    }

    /**
     * Gets the stored {@link Model_Usuari} objects
     * @return {@link Model_Usuari} object array
     */
    public static BasicDBResult getUsuari(Context c) {
        return executeDatabaseOperation(c, new Model_Usuari_Helper().getAll(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME));
    }

// CATEGORY --------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Create or update one or more {@link Model_Category} object
     * @param _categories {@link Model_Category} object array
     */
    public static BasicDBResult createOrUpdateCategories(Context c, Model_Category... _categories) {
        return executeDatabaseOperation(c, new Model_Category_Helper().create(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, _categories));
    }

    /**
     * Gets the category associated with a product
     * @param _id category id associated with the product
     * @return {@link Model_Category} object
     */
    public static BasicDBResult getCategoryFromProduct(Context c,String _id) {
        // This matches on the category's own "id" column, so pass the category id stored on the
        // product, not the product id.
        return executeDatabaseOperation(c, new Model_Category_Helper().getField(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, "id", _id));
    }


    /**
     * Get all {@link Model_Category} objects
     *
     * @return array of {@link Model_Category} objects
     */
    public static BasicDBResult getCategories(Context c) {
        return executeDatabaseOperation(c, new Model_Category_Helper().getAll(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME));
    }

// ORDER --------------------------------------------------------------------------------------------------------------------------------------------

    public static BasicDBResult deleteAllCart(Context c) {
        return executeDatabaseOperation(c, new Model_Cart_Helper().deleteAll(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME));
    }

    /**
     * Gets all {@link Model_Cart} objects
     * @return {@link Model_Cart} object array
     */
    public static BasicDBResult getAllCartProducts(Context c) {
        return executeDatabaseOperation(c, new Model_Cart_Helper().getAll(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME));
    }

    public static BasicDBResult deleteAllCartPrice(Context c) {
        return executeDatabaseOperation(c, new Model_Cart_Price_Helper().deleteAll(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME));
    }

    /**
     * Gets all {@link Model_Cart_Price} objects
     * @return {@link Model_Cart_Price} object array
     */
    public static BasicDBResult getAllCartProductPrices(Context c) {
        return executeDatabaseOperation(c, new Model_Cart_Price_Helper().getAll(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME));
    }

    public static BasicDBResult getFullOrder(Context c, int _idOrder) {
        return getOrderDetailById(c, _idOrder);
    }

    /**
     * Gets all {@link Model_Order} objects
     * @return {@link Model_Order} object array
     */
    public static BasicDBResult getAllOrders(Context c) {
        return executeDatabaseOperation(c, new Model_Order_Helper().getAll(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME));
    }

    /**
     * Gets the {@link Model_Order} object associated with an id
     * @param _idOrder order_id associated with the order
     * @return {@link Model_Order} object
     */
    public static BasicDBResult getOrderById(Context _context, int _idOrder) {
        // getField filters by the named column, and the string must equal the column name used by
        // the model.
        return executeDatabaseOperation(_context, new Model_Order_Helper().getField(_context, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, "id", _idOrder));
    }

    /**
     * Gets the {@link Model_Order_Detail} object associated with an id
     * @param _idOrder order_id associated with the order detail
     * @return {@link Model_Order_Detail} object
     */
    public static BasicDBResult getOrderDetailById(Context _context, int _idOrder) {
        return executeDatabaseOperation(_context, new Model_Order_Detail_Helper().getField(_context, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, "id", _idOrder));
    }

    /**
     * Gets the {@link Model_Order_Product} objects associated with an Order id
     * @param _idOrder order_id associated with the product
     * @return {@link Model_Order_Product} object array
     */
    public static BasicDBResult getProductsFromOrder(Context c, int _idOrder) {
        // Filters order products on the "idComanda" column, so all lines of one order come back
        // together.
        return executeDatabaseOperation(c, new Model_Order_Product_Helper().getField(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, "idComanda", _idOrder));
    }


    /**
     * Gets the {@link Model_Order_Product_Price} objects associated with an OrderProduct id
     * @param _idOrderProduct order_product_id associated with the product
     * @return {@link Model_Order_Product_Price} object array
     */

    public static BasicDBResult getAllOrderProductPrices(Context c, int _idOrderProduct) {
        // Matches _idOrderProduct against the "idOrderProdPrice" column.
        return executeDatabaseOperation(c, new Model_Order_Product_Price_Helper().getField(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, "idOrderProdPrice", _idOrderProduct));
    }

// POINTS -----------------------------------------------------------------------------------------------------------
    /**
     * Deletes all {@link Model_Point} objects
     */
    public static BasicDBResult deleteAllPoints(Context c) {
        return executeDatabaseOperation(c, new Model_Point_Helper().deleteAll(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME));
    }

    /**
     * Get all {@link Model_Point} objects
     * @return {@link Model_Point} object array
     */
    public static BasicDBResult getAllPoints(Context c) {
        return executeDatabaseOperation(c, new Model_Point_Helper().getAll(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME));
    }


// PRICE --------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Create or update one or more {@link Model_Price} object
     * @param _prices prices object array
     */
    public static BasicDBResult createOrUpdatePrices(Context c, Model_Price... _prices) {
        return executeDatabaseOperation(c, new Model_Price_Helper().create(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, _prices));
    }

    /**
     * Get a {@link Model_Price} objects
     * @param _id price id
     * @return {@link Model_Price} object
     */
    public static BasicDBResult getPrice(Context c, int _id) {
        // Looks up by the price's own "id"; getPriceFromProduct filters on "idProduct" instead.
        return executeDatabaseOperation(c, new Model_Price_Helper().getField(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, "id", _id));
    }


// PRODUCT --------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Create or update one or more {@link Model_Product} object
     * @param _products {@link Model_Product} object array
     */
    public static BasicDBResult createOrUpdateProducts(Context c, Model_Product... _products) {
        // This takes Model_Product and writes through Model_Product_Helper.
        return executeDatabaseOperation(c, new Model_Product_Helper().create(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, _products));
    }
    /**
     * Gets one {@link Model_Product} object
     * @return {@link Model_Product} object
     */
    public static BasicDBResult getProduct(Context c, int _product) {
        return executeDatabaseOperation(c, new Model_Product_Helper().getField(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, "id", _product));
    }

    /**
     * Gets all {@link Model_Product} objects with their prices
     * @return array of {@link Model_Product} objects
     */
    public static BasicDBResult getAllProductsWithPrices(Context c) {
        // Uses a dedicated helper query instead of the generic getAll/getField calls.
        return executeDatabaseOperation(c, new Model_Product_Helper().getAllProductsWithPrices(c));
    }

    /**
     * Gets all {@link Model_Product} objects in the wish list
     * @return array of {@link Model_Product} objects
     */
    public static BasicDBResult getAllWishProducts(Context c) {
        return executeDatabaseOperation(c, new Model_Product_Helper().getAllWishProducts(c));
    }

// PROMOTION --------------------------------------------------------------------------------------------------------------------------------------------

    /**
     * Gets the {@link Model_Promo} object with the given id
     */
    public static BasicDBResult getPromo(Context c, int _promoId) {
        return executeDatabaseOperation(c, new Model_Promo_Helper().getField(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, "id", _promoId));
    }

    public static BasicDBResult getAllPromos(Context c) {
        return executeDatabaseOperation(c, new Model_Promo_Helper().getAll(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME));
    }

    /**
     * Gets the price associated with a product
     * @param _productId product id associated with the price
     * @return {@link Model_Price} object
     */
    public static BasicDBResult getPriceFromProduct(Context c, int _productId) {
        // Filters on "idProduct", so pass the product id, not a price id.
        return executeDatabaseOperation(c, new Model_Price_Helper().getField(c, DatabaseModelMainAppHelper.class, DatabaseModelMainAppHelper.DATABASE_NAME, "idProduct", _productId));
    }

// WEBSERVICES RESPONSES ------------------------------------------------------------------------------------------------------------------------

    /**
     * Saves data returned by the server in a {@link ResponseWS_1_1} object
     *
     * @param _ws1_1 {@link ResponseWS_1_1} object
     */
    public static BasicDBResult saveResponseWS_1_1(Context c, ResponseWS_1_1 _ws1_1) {
        // 1_1, 1_2 and 1_5 share one overloaded WS_Helper method, and the compile-time type of the
        // response picks the overload.
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResponseUser_Transaction(c, _ws1_1));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_1_2} object
     *
     * @param _ws1_2 {@link ResponseWS_1_2} object
     */
    public static BasicDBResult saveResponseWS_1_2(Context c, ResponseWS_1_2 _ws1_2) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResponseUser_Transaction(c, _ws1_2));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_1_4} object
     *
     * @param _ws1_4 {@link ResponseWS_1_4} object
     */
    public static BasicDBResult saveResponseWS_1_4(Context c, ResponseWS_1_4 _ws1_4) {
        // 1_4 and 1_6 both save through the basic info overload.
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResposeBasicInfo_Transaction(c, _ws1_4));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_1_5} object
     *
     * @param _ws1_5 {@link ResponseWS_1_5} object
     */
    public static BasicDBResult saveResponseWS_1_5(Context c, ResponseWS_1_5 _ws1_5) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResponseUser_Transaction(c, _ws1_5));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_1_6} object
     *
     * @param _ws1_6 {@link ResponseWS_1_6} object
     */
    public static BasicDBResult saveResponseWS_1_6(Context c, ResponseWS_1_6 _ws1_6) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResposeBasicInfo_Transaction(c, _ws1_6));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_2_1} object
     *
     * @param _ws2_1 {@link ResponseWS_2_1} object
     */
    public static BasicDBResult saveResponseWS_2_1(Context c, ResponseWS_2_1 _ws2_1) {
        // getArrayPromo() is read before any database work, so a null response throws
        // NullPointerException on the calling thread instead of returning a KO result. 2_1, 2_3
        // and 2_4 go through Model_Promo_Helper.createDeletingBefore; 2_2 uses WS_Helper.
        return executeDatabaseOperation(c, new Model_Promo_Helper().createDeletingBefore(c, _ws2_1.getArrayPromo()));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_2_2} object
     *
     * @param _ws2_2 {@link ResponseWS_2_2} object
     */
    public static BasicDBResult saveResponseWS_2_2(Context c, ResponseWS_2_2 _ws2_2) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResposePromo_Transaction(c, _ws2_2));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_2_3} object
     *
     * @param _ws2_3 {@link ResponseWS_2_3} object
     */
    public static BasicDBResult saveResponseWS_2_3(Context c, ResponseWS_2_3 _ws2_3) {
        return executeDatabaseOperation(c, new Model_Promo_Helper().createDeletingBefore(c, _ws2_3.getArrayPromo()));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_2_4} object
     *
     * @param _ws2_4 {@link ResponseWS_2_4} object
     */
    public static BasicDBResult saveResponseWS_2_4(Context c, ResponseWS_2_4 _ws2_4) {
        return executeDatabaseOperation(c, new Model_Promo_Helper().createDeletingBefore(c, _ws2_4.getArrayPromo()));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_3_1} object
     *
     * @param _ws3_1 {@link ResponseWS_3_1} object
     */
    public static BasicDBResult saveResponseWS_3_1(Context c, ResponseWS_3_1 _ws3_1) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResponseCategory_Transaction(c, _ws3_1));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_4_1} object
     *
     * @param _ws4_1 {@link ResponseWS_4_1} object
     */
    public static BasicDBResult saveResponseWS_4_1(Context c, ResponseWS_4_1 _ws4_1) {
        // 4_1 and 4_2 share the product transaction overload.
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResponseProduct_Transaction(c, _ws4_1));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_4_2} object
     *
     * @param _ws4_2 {@link ResponseWS_4_2} object
     */
    public static BasicDBResult saveResponseWS_4_2(Context c, ResponseWS_4_2 _ws4_2) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResponseProduct_Transaction(c, _ws4_2));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_5_1} object
     *
     * @param _ws5_1 {@link ResponseWS_5_1} object
     */
    public static BasicDBResult saveResponseWS_5_1(Context c, ResponseWS_5_1 _ws5_1) {
        // 5_1 and 5_2 share the point transaction overload.
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResponsePoint_Transaction(c, _ws5_1));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_5_2} object
     *
     * @param _ws5_2 {@link ResponseWS_5_2} object
     */
    public static BasicDBResult saveResponseWS_5_2(Context c, ResponseWS_5_2 _ws5_2) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResponsePoint_Transaction(c, _ws5_2));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_6_2} object
     *
     * @param _ws6_2 {@link ResponseWS_6_2} object
     */
    public static BasicDBResult saveResponseWS_6_2(Context c, ResponseWS_6_2 _ws6_2) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_OrderList_Transaction(c, _ws6_2));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_7_1} object
     *
     * @param _ws7_1 {@link ResponseWS_7_1} object
     */
    public static BasicDBResult saveResponseWS_7_1(Context c, ResponseWS_7_1 _ws7_1) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_7_1_Transaction(c, _ws7_1));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_7_2} object
     *
     * @param _ws7_2 {@link ResponseWS_7_2} object
     */
    public static BasicDBResult saveResponseWS_7_2(Context c, ResponseWS_7_2 _ws7_2) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_7_2_Transaction(c, _ws7_2));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_7_3} object
     *
     * @param _ws7_3 {@link ResponseWS_7_3} object
     */
    public static BasicDBResult saveResponseWS_7_3(Context c, ResponseWS_7_3 _ws7_3) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_7_3_Transaction(c, _ws7_3));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_7_4} object
     *
     * @param _ws7_4 {@link ResponseWS_7_4} object
     */
    public static BasicDBResult saveResponseWS_7_4(Context c, ResponseWS_7_4 _ws7_4) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_7_4_Transaction(c, _ws7_4));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_8_1} object
     *
     * @param _ws8_1 {@link ResponseWS_8_1} object
     */
    public static BasicDBResult saveResponseWS_8_1(Context c, ResponseWS_8_1 _ws8_1) {
        // 8_1, 8_2 and 8_3 all save through the same wish list overload.
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResposeWishList_Transaction(c, _ws8_1));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_8_2} object
     *
     * @param _ws8_2 {@link ResponseWS_8_2} object
     */
    public static BasicDBResult saveResponseWS_8_2(Context c, ResponseWS_8_2 _ws8_2) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResposeWishList_Transaction(c, _ws8_2));
    }

    /**
     * Saves data returned by the server in a {@link ResponseWS_8_3} object
     *
     * @param _ws8_3 {@link ResponseWS_8_3} object
     */
    public static BasicDBResult saveResponseWS_8_3(Context c, ResponseWS_8_3 _ws8_3) {
        return executeDatabaseOperation(c, new WS_Helper().saveWS_ResposeWishList_Transaction(c, _ws8_3));
    }

// EXECUTING UTILS ------------------------------------------------------------------------------------------------------------------------

    private static BasicDBResult executeDatabaseOperation(Context _context, OperationExecutorHelper _operationHelper) {

        // This default is returned only when the wait ends unfinished, marked KO with the message
        // "timeout". Otherwise the task's own result replaces it.
        BasicDBResult result = new BasicDBResult();

        // A new single-thread executor per call gives each operation its own thread, so calls from
        // different threads are not queued behind each other here.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        TransactionAsyncTask transactionTask = new TransactionAsyncTask(null, executor, _operationHelper, _context);

        boolean terminated = false;
        try {
            // shutdown() must follow the task's construction, because an ExecutorService rejects
            // submissions after shutdown. Work already submitted still runs to completion.
            // awaitTermination blocks the calling thread until that work finishes or the limit
            // passes, so a call from the main thread holds it for that long.
            executor.shutdown();
            terminated = executor.awaitTermination(timeOut, units);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // terminated stays false both on timeout and on interrupt, so an interrupted wait is also
        // reported as "timeout". A timed-out operation is not cancelled and may still write to the
        // database afterwards.
        if (terminated)
            result = transactionTask.getResult();
        else {
            result.setStrResult("KO");
            result.setStrMsg("timeout");
        }

        return result;
    }
}
