/*
 * Turns parsed web-service responses into writes on the app's local main database, plus one
 * executor that empties it on logout. Each public factory method unpacks a response object and
 * hands its parts, with the helper class from getHelperClass and the name from getDBName, to one
 * of the inner OperationExecutorHelper subclasses. The returned executor's processingMethod does
 * the database work. Each save executor folds every per-row write result into one ok flag and one
 * concatenated message, and returns them as a BasicDBResult of "OK" or "KO". All inner classes
 * share the outer field currentModel, which each sets just before writing rows of a given model
 * class.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Detail;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Point;
import com.alletia.acldirectpromo.datamanager.models.Model_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Product;
import com.alletia.acldirectpromo.datamanager.models.Model_Promo;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_1;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_2;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_4;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_5;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_1_6;
import com.alletia.acldirectpromo.datamanager.webservices.responses.ResponseWS_2_2;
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
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_CartProduct;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_Order_Detail;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_Order_Product;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_ProductAvailable;
import com.alletia.acldirectpromo.global.PreferencesACL;
import com.alletia.sdatamanager.database.executors.OperationExecutorHelper;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * One WS_Helper instance can create many executors; because they are inner classes they all read
 * and write the same currentModel field of that instance, so two of them running at once from one
 * helper would overwrite each other's value.
 */
public class WS_Helper extends SimpleHelper
{
    /**
     * Model class most recently assigned by a running processingMethod; it starts null, so
     * getModel returns null until some executor from this helper has begun a save.
     */
    private Class currentModel;
    @Override
    public String getDBName()
    {
        // Every factory below passes this name, so all executors act on the same database file.
        return "acldirectpromomain.db";
    }

    @Override
    public Class getHelperClass()
    {
        // Paired with getDBName when constructing each executor, telling OperationExecutorHelper
        // which database helper class to open.
        return DatabaseModelMainAppHelper.class;
    }

    @Override
    public Class getModel() {
        // Not fixed per helper: returns whichever model class the last executor step assigned,
        // e.g. Model_Price while a product executor is inside its price loop.
        return currentModel;
    }
    /**
     * Builds the wipe executor; it takes the Context itself as well because it also resets the
     * stored login preferences.
     */
    public OperationExecutorHelper logOutOperations(Context _context)
    {
        return new logOutOperations(_context, getHelperClass(), getDBName());
    }
    /**
     * Responses 1_1 and 1_2 have the same shape, so both overloads build the full user executor
     * from the user, its available product, the category list from getArray, and that product's
     * price list.
     */
    public OperationExecutorHelper saveWS_ResponseUser_Transaction(
            Context _context, ResponseWS_1_1 _response)
    {
        return new WS_Helper.saveWS_ResposeUser_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getUsuari(),
                _response.getUsuari().getProductAvailable(),
                _response.getArray(),
                _response.getUsuari().getProductAvailable().getPrice());
    }
    public OperationExecutorHelper saveWS_ResponseUser_Transaction(
            Context _context, ResponseWS_1_2 _response)
    {
        return new WS_Helper.saveWS_ResposeUser_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getUsuari(),
                _response.getUsuari().getProductAvailable(),
                _response.getArray(),
                _response.getUsuari().getProductAvailable().getPrice());
    }
    /**
     * Response 1_5 goes through the four-argument constructor, which leaves product, prices and
     * categories null, so only the user row is written.
     */
    public OperationExecutorHelper saveWS_ResponseUser_Transaction(
            Context _context, ResponseWS_1_5 _response)
    {
        return new WS_Helper.saveWS_ResposeUser_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getUser());
    }
    /**
     * Only the points value of this response is used later, applied to the stored user.
     */
    public OperationExecutorHelper saveWS_ResposeBasicInfo_Transaction(
            Context _context, ResponseWS_1_4 _response)
    {
        return new WS_Helper.saveWS_ResposeBasicInfo_Transaction(
                _context, getHelperClass(), getDBName(),
                _response);
    }
    /**
     * Despite sharing the name of the 1_4 overload, a 1_6 response goes to the update-info
     * executor, which copies profile fields rather than points.
     */
    public OperationExecutorHelper saveWS_ResposeBasicInfo_Transaction(
            Context _context, ResponseWS_1_6 _response)
    {
        return new WS_Helper.saveWS_ResposeUpdateInfo_Transaction(
                _context, getHelperClass(), getDBName(),
                _response);
    }
    /**
     * The whole 2_2 response is passed so the executor can take its single promo from it.
     */
    public OperationExecutorHelper saveWS_ResposePromo_Transaction(
            Context _context, ResponseWS_2_2 _response)
    {
        return new WS_Helper.saveWS_ResposeUpdatePromo_Transaction(
                _context, getHelperClass(), getDBName(),
                _response);
    }
    /**
     * Only the category array is kept; the executor upserts each entry.
     */
    public OperationExecutorHelper saveWS_ResponseCategory_Transaction(
            Context _context, ResponseWS_3_1 _response)
    {
        return new WS_Helper.saveWS_ResposeCategory_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getArrayCategory());
    }
    /**
     * Responses 4_1 and 4_2 both yield product lists and share the same executor, which calls
     * clean on the product helper before writing.
     */
    public OperationExecutorHelper saveWS_ResponseProduct_Transaction(
            Context _context, ResponseWS_4_1 _response)
    {
        return new WS_Helper.saveWS_ResposeProduct_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getArrayProduct());
    }
    public OperationExecutorHelper saveWS_ResponseProduct_Transaction(
            Context _context, ResponseWS_4_2 _response)
    {
        return new WS_Helper.saveWS_ResposeProduct_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getArrayProduct());
    }
    /**
     * Both point responses reach the same executor, which appends each point with create.
     */
    public OperationExecutorHelper saveWS_ResponsePoint_Transaction(
            Context _context, ResponseWS_5_1 _response)
    {
        return new WS_Helper.saveWS_ResponsePoint_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getArrayPoint());
    }
    public OperationExecutorHelper saveWS_ResponsePoint_Transaction(
            Context _context, ResponseWS_5_2 _response)
    {
        return new WS_Helper.saveWS_ResponsePoint_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getArrayPoint());
    }
    /**
     * Only the single order detail from getOrder is passed; its nested products and prices are
     * unpacked in the executor.
     */
    public OperationExecutorHelper saveWS_OrderList_Transaction(
            Context _context, ResponseWS_6_2 _response)
    {
        return new WS_Helper.saveWS_OrderList_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getOrder());
    }
    /**
     * Responses 7_1, 7_2 and 7_4 all return cart product lists, so they share
     * saveWS_7_X12_Transaction.
     */
    public OperationExecutorHelper saveWS_7_1_Transaction(
            Context _context, ResponseWS_7_1 _response)
    {
        return new WS_Helper.saveWS_7_X12_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getArrayProduct());
    }
    public OperationExecutorHelper saveWS_7_2_Transaction(
            Context _context, ResponseWS_7_2 _response)
    {
        return new WS_Helper.saveWS_7_X12_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getArrayProduct());
    }
    public OperationExecutorHelper saveWS_7_4_Transaction(
            Context _context, ResponseWS_7_4 _response)
    {
        return new WS_Helper.saveWS_7_X12_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getArrayProduct());
    }
    /**
     * Response 7_3 carries an order rather than a plain list, hence its own executor.
     */
    public OperationExecutorHelper saveWS_7_3_Transaction(
            Context _context, ResponseWS_7_3 _response)
    {
        return new WS_Helper.saveWS_7_3_Transaction(
                _context, getHelperClass(), getDBName(),
                _response);
    }
    /**
     * All three wishlist responses route to one executor, which resets the wishlist flag on every
     * stored product before storing the received list.
     */
    public OperationExecutorHelper saveWS_ResposeWishList_Transaction(
            Context _context, ResponseWS_8_1 _response)
    {
        return new WS_Helper.saveWS_ResposeWishList_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getArrayProduct());
    }
    public OperationExecutorHelper saveWS_ResposeWishList_Transaction(
            Context _context, ResponseWS_8_2 _response)
    {
        return new WS_Helper.saveWS_ResposeWishList_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getArrayProduct());
    }
    public OperationExecutorHelper saveWS_ResposeWishList_Transaction(
            Context _context, ResponseWS_8_3 _response)
    {
        return new WS_Helper.saveWS_ResposeWishList_Transaction(
                _context, getHelperClass(), getDBName(),
                _response.getArrayProduct());
    }
    /**
     * Empties each table through raw SQL delete statements, then resets the login preferences,
     * leaving no user data behind for the next login.
     */
    protected class logOutOperations extends OperationExecutorHelper
    {
        private Context mContext;

        /**
         * mContext is kept because PreferencesACL needs it after the database work is done.
         */
        public logOutOperations(Context _context,Class _dbHelperClass, String _dbName)
        {
            super(_context, _dbHelperClass, _dbName);
            mContext = _context;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            // ok is never changed below and error stays empty, so when the method returns normally
            // the result is always "OK" with an empty message; the executeRaw return values are
            // not read.
            boolean ok = true;
            String error = "";
            DBhelper.getModelDao(Model_Category.class).executeRaw("delete from category");
            DBhelper.getModelDao(Model_Cart.class).executeRaw("delete from cart");
            DBhelper.getModelDao(Model_Cart_Price.class).executeRaw("delete from cart_price");
            // order is an SQL reserved word, so the table name is quoted with backticks; without
            // them the statement would not parse.
            DBhelper.getModelDao(Model_Order_Detail.class).executeRaw("delete from `order`");
            DBhelper.getModelDao(Model_Order_Product.class).executeRaw("delete from order_product");
            DBhelper.getModelDao(Model_Order_Product_Price.class).executeRaw("delete from order_product_price");
            DBhelper.getModelDao(Model_Point.class).executeRaw("delete from point");
            DBhelper.getModelDao(Model_Price.class).executeRaw("delete from price");
            DBhelper.getModelDao(Model_Product.class).executeRaw("delete from product");
            DBhelper.getModelDao(Model_Promo.class).executeRaw("delete from promo");
            DBhelper.getModelDao(Model_Usuari.class).executeRaw("delete from usuari");

            // Runs after all the deletes, so preferences are reset only once every table statement
            // has returned.
            PreferencesACL.resetLoginPreferences(mContext);

            final BasicDBResult result = new BasicDBResult(ok ? "OK" : "KO", error);
            return result;
        }
    }
    /**
     * Writes the user first, then the user's product, that product's prices and the categories,
     * skipping every later group once any step has failed.
     */
    protected class saveWS_ResposeUser_Transaction extends OperationExecutorHelper
    {
        private Model_Usuari usuari;
        /**
         * The four-argument constructor leaves product, prices and categories null;
         * processingMethod checks each for null before use.
         */
        private Model_Product producte;
        private ArrayList<Model_Price> prices;
        private ArrayList<Model_Category> categories;

        public saveWS_ResposeUser_Transaction(
                Context _context,
                Class _dbHelperClass,
                String _dbName,
                Model_Usuari _usuari,
                Model_Product _product,
                ArrayList<Model_Category> _categories,
                ArrayList<Model_Price> _prices)
        {
            super(_context, _dbHelperClass, _dbName);
            usuari = _usuari;
            producte = _product;
            prices= _prices;
            categories = _categories;
        }
        public saveWS_ResposeUser_Transaction(
                Context _context,
                Class _dbHelperClass,
                String _dbName,
                Model_Usuari _usuari)
        {
            super(_context, _dbHelperClass, _dbName);
            usuari = _usuari;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            // ok is combined with & rather than &&, so once false it stays false; error collects
            // every message back to back with no separator, e.g. "" then "dup" then "" gives
            // "dup".
            boolean ok = true;
            String error = "";

            // Set before each group of writes so getModel reports the class being written at that
            // moment.
            currentModel = Model_Usuari.class;
            BasicDBResult usuari_db_result = create(DBhelper, usuari);
            ok = ok & usuari_db_result.getStrResult().equalsIgnoreCase("OK");
            error = error.concat(usuari_db_result.getStrMsg());
            // The ok && guard skips the product when the user write failed, and the same guard on
            // each later block skips prices and categories after any earlier failure.
            if(ok && producte != null)
            {
                currentModel = Model_Product.class;
                BasicDBResult producte_db_result = create(DBhelper, producte);
                ok = ok & producte_db_result.getStrResult().equalsIgnoreCase("OK");
                error = error.concat(producte_db_result.getStrMsg());
            }
            // Inside the loop a failing price does not stop the remaining prices; only the
            // category block after it is skipped.
            if(ok && prices != null && !prices.isEmpty())
            {
                currentModel = Model_Price.class;
                for(Model_Price price : prices)
                {
                    // Prices and categories go through createOrUpdateWithComboFields on their own
                    // helpers, whereas the user and product use plain create.
                    BasicDBResult prices_db_result = new Model_Price_Helper().createOrUpdateWithComboFields(DBhelper, price);
                    ok = ok & prices_db_result.getStrResult().equalsIgnoreCase("OK");
                    error = error.concat(prices_db_result.getStrMsg());
                }
            }
            if(ok && categories != null && !categories.isEmpty())
            {
                currentModel = Model_Category.class;
                for(Model_Category cat : categories)
                {
                    BasicDBResult category_db_result = new Model_Category_Helper().createOrUpdateWithComboFields(DBhelper, cat);
                    ok = ok & category_db_result.getStrResult().equalsIgnoreCase("OK");
                    error = error.concat(category_db_result.getStrMsg());
                }
            }

            // KO if any step failed; error still carries every message gathered up to the point
            // where the steps stopped.
            final BasicDBResult result = new BasicDBResult(ok ? "OK" : "KO", error);
            return result;
        }
    }

    /**
     * Updates only the points of the locally stored user; no user row is inserted if none exists.
     */
    protected class saveWS_ResposeBasicInfo_Transaction extends OperationExecutorHelper
    {
        private ResponseWS_1_4 response;

        public saveWS_ResposeBasicInfo_Transaction(
                Context _context,
                Class _dbHelperClass,
                String _dbName,
                ResponseWS_1_4 _response)
        {
            super(_context, _dbHelperClass, _dbName);
            response = _response;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            boolean ok = true;
            String error = "";
            currentModel = Model_Usuari.class;
            // The first row returned by getAll is taken as the user; with an empty table nothing
            // is written and the result is OK with an empty message.
            List<Model_Usuari> user = (List<Model_Usuari>) new Model_Usuari_Helper().getAll(DBhelper).getArray();
            if(!user.isEmpty())
            {
                user.get(0).setpoints(response.getPoints());
                // The edited row is written back through create on a fresh user helper.
                BasicDBResult user_db_result = new Model_Usuari_Helper().create(DBhelper, user.get(0));
                ok = ok & user_db_result.getStrResult().equalsIgnoreCase("OK");
                error = error.concat(user_db_result.getStrMsg());
            }
            final BasicDBResult result = new BasicDBResult(ok ? "OK" : "KO", error);
            return result;
        }
    }
    /**
     * Copies the editable profile fields of the returned user onto the stored user row and writes
     * that row back.
     */
    protected class saveWS_ResposeUpdateInfo_Transaction extends OperationExecutorHelper
    {
        private ResponseWS_1_6 response;

        public saveWS_ResposeUpdateInfo_Transaction(
                Context _context,
                Class _dbHelperClass,
                String _dbName,
                ResponseWS_1_6 _response)
        {
            super(_context, _dbHelperClass, _dbName);
            response = _response;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            boolean ok = true;
            String error = "";

            currentModel = Model_Usuari.class;
            List<Model_Usuari> user = (List<Model_Usuari>) new Model_Usuari_Helper().getAll(DBhelper).getArray();
            if(!user.isEmpty())
            {
                // Starting from the stored row rather than the received user means fields not
                // copied below, such as points, keep their local values in the object that is
                // written.
                Model_Usuari dbuser = user.get(0);
                Model_Usuari wsuser = response.getUser();
                dbuser.setstrUsername(wsuser.getstrUsername());
                dbuser.setstrName(wsuser.getstrName());
                dbuser.setstrSurname1(wsuser.getstrSurname1());
                dbuser.setstrNif(wsuser.getstrNif());
                dbuser.setstrAddress(wsuser.getstrAddress());
                dbuser.setstrCity(wsuser.getstrCity());
                dbuser.setstrCP(wsuser.getstrCP());
                dbuser.setstrSurname2(wsuser.getstrSurname2());
                dbuser.setstrMobPhone(wsuser.getstrMobPhone());
                dbuser.setstrPhone(wsuser.getstrPhone());
                dbuser.setstrProvince(wsuser.getstrProvince());
                dbuser.setstrEmail(wsuser.getstrEmail());

                BasicDBResult user_db_result = new Model_Usuari_Helper().create(DBhelper, dbuser);
                ok = ok & user_db_result.getStrResult().equalsIgnoreCase("OK");
                error = error.concat(user_db_result.getStrMsg());
            }

            final BasicDBResult result = new BasicDBResult(ok ? "OK" : "KO", error);
            return result;
        }
    }
    /**
     * Overwrites the first stored promo's fields with those of the promo in the response and
     * writes it back.
     */
    protected class saveWS_ResposeUpdatePromo_Transaction extends OperationExecutorHelper
    {
        private ResponseWS_2_2 response;

        public saveWS_ResposeUpdatePromo_Transaction(
                Context _context,
                Class _dbHelperClass,
                String _dbName,
                ResponseWS_2_2 _response)
        {
            super(_context, _dbHelperClass, _dbName);
            response = _response;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            boolean ok = true;
            String error = "";

            currentModel = Model_Promo.class;
            // If no promo is stored yet, nothing is written and the result is OK with an empty
            // message.
            List<Model_Promo> promo = (List<Model_Promo>) new Model_Promo_Helper().getAll(DBhelper).getArray();
            if(!promo.isEmpty())
            {
                Model_Promo dbpromo = promo.get(0);
                Model_Promo wspromo = response.getPromo();
                // The id is copied as well, so the stored promo takes on the received promo's id.
                dbpromo.setid(wspromo.getid());
                dbpromo.setstrTitle(wspromo.getstrTitle());
                dbpromo.setstrDesc(wspromo.getstrDesc());
                dbpromo.setstrUrlThumb(wspromo.getstrUrlThumb());
                dbpromo.setstrHtmlDesc(wspromo.getstrHtmlDesc());
                dbpromo.setstrUrlImg(wspromo.getstrUrlImg());
                dbpromo.setstrUrlPdf(wspromo.getstrUrlPdf());
                dbpromo.setordre(wspromo.getordre());
                dbpromo.setStrUrlBanner(wspromo.getStrUrlBanner());
                dbpromo.setStrMoreInfo(wspromo.getStrMoreInfo());

                BasicDBResult promo_db_result = new Model_Promo_Helper().create(DBhelper, dbpromo);
                ok = ok & promo_db_result.getStrResult().equalsIgnoreCase("OK");
                error = error.concat(promo_db_result.getStrMsg());
            }

            final BasicDBResult result = new BasicDBResult(ok ? "OK" : "KO", error);
            return result;
        }
    }
    /**
     * Upserts each received category through the category helper's combo-field method.
     */
    protected class saveWS_ResposeCategory_Transaction extends OperationExecutorHelper
    {
        private ArrayList<Model_Category> categories;

        public saveWS_ResposeCategory_Transaction(
                Context _context,
                Class _dbHelperClass,
                String _dbName,
                ArrayList<Model_Category> _categories)
        {
            super(_context, _dbHelperClass, _dbName);
            categories = _categories;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            boolean ok = true;
            String error = "";

            // ok is still true here, so the check only guards against an empty list, which yields
            // OK with an empty message.
            if(ok && !categories.isEmpty())
            {
                currentModel = Model_Category.class;
                for(Model_Category cat : categories)
                {
                    BasicDBResult category_db_result = new Model_Category_Helper().createOrUpdateWithComboFields(DBhelper, cat);
                    ok = ok & category_db_result.getStrResult().equalsIgnoreCase("OK");
                    error = error.concat(category_db_result.getStrMsg());
                }
            }

            final BasicDBResult result = new BasicDBResult(ok ? "OK" : "KO", error);
            return result;
        }
    }
    /**
     * Refreshes the product catalogue: clean runs first, then each product and its prices are
     * upserted.
     */
    protected class saveWS_ResposeProduct_Transaction extends OperationExecutorHelper
    {
        private ArrayList<Response_ProductAvailable> products;

        public saveWS_ResposeProduct_Transaction(
                Context _context,
                Class _dbHelperClass,
                String _dbName,
                ArrayList<Response_ProductAvailable> _products)
        {
            super(_context, _dbHelperClass, _dbName);
            products = _products;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            boolean ok = true;
            String error = "";

            // The result of clean is not read, so whatever it returns does not affect ok.
            new Model_Product_Helper().clean(DBhelper);

            if(!products.isEmpty())
            {
                for(Response_ProductAvailable prod : products)
                {
                    // currentModel is set back to Model_Product on each iteration because the
                    // inner price loop leaves it at Model_Price.
                    currentModel = Model_Product.class;
                    BasicDBResult product_db_result = new Model_Product_Helper().createOrUpdateWithComboFields(DBhelper, prod);
                    ok = ok & product_db_result.getStrResult().equalsIgnoreCase("OK");
                    error = error.concat(product_db_result.getStrMsg());
                    currentModel = Model_Price.class;
                    for(Model_Price price : prod.getPrice())
                    {
                        // Links each price to its product before saving; e.g. product id 7 with
                        // two prices stores both with idProduct 7.
                        price.setidProduct(prod.getid());
                        BasicDBResult price_db_result = new Model_Price_Helper().createOrUpdateWithComboFields(DBhelper, price);
                        ok = ok & price_db_result.getStrResult().equalsIgnoreCase("OK");
                        error = error.concat(price_db_result.getStrMsg());
                    }
                }
            }

            final BasicDBResult result = new BasicDBResult(ok ? "OK" : "KO", error);
            return result;
        }
    }
    /**
     * Appends points with create; nothing is removed beforehand.
     */
    protected class saveWS_ResponsePoint_Transaction extends OperationExecutorHelper
    {
        private ArrayList<Model_Point> points;

        public saveWS_ResponsePoint_Transaction(
                Context _context,
                Class _dbHelperClass,
                String _dbName,
                ArrayList<Model_Point> _points)
        {
            super(_context, _dbHelperClass, _dbName);
            points = _points;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            boolean ok = true;
            String error = "";


            // An empty list writes nothing and returns OK with an empty message.
            if(!points.isEmpty())
            {
                for(Model_Point point : points)
                {
                    currentModel = Model_Point.class;
                    BasicDBResult point_db_result = new Model_Point_Helper().create(DBhelper, point);
                    ok = ok & point_db_result.getStrResult().equalsIgnoreCase("OK");
                    error = error.concat(point_db_result.getStrMsg());
                }
            }

            final BasicDBResult result = new BasicDBResult(ok ? "OK" : "KO", error);
            return result;
        }
    }
    /**
     * Stores one order, each of its products tagged with the order id, and each product's prices
     * tagged with the product id.
     */
    protected class saveWS_OrderList_Transaction extends OperationExecutorHelper
    {
        private Response_Order_Detail order_detail;

        public saveWS_OrderList_Transaction(
                Context _context,
                Class _dbHelperClass,
                String _dbName,
                Response_Order_Detail _order_detail)
        {
            super(_context, _dbHelperClass, _dbName);
            order_detail = _order_detail;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            boolean ok = true;
            String error = "";

            // A null order detail is skipped and reported as OK.
            if(order_detail != null)
            {
                currentModel = Model_Order_Detail.class;
                BasicDBResult order_detail_result = new Model_Order_Detail_Helper().createOrUpdateWithComboFields(DBhelper, order_detail);
                ok = ok & order_detail_result.getStrResult().equalsIgnoreCase("OK");
                error = error.concat(order_detail_result.getStrMsg());


                // Products are written even when the order detail write failed; the failure only
                // shows in ok and error.
                if(!order_detail.getArrayProduct().isEmpty())
                {
                    for(Response_Order_Product prod : order_detail.getArrayProduct())
                    {
                        currentModel = Model_Order_Product.class;
                        Model_Order_Product current = prod.getModelOrderProduct();
                        // Sets the link to the order: for order 42, every product row gets
                        // idComanda 42.
                        current.setIdComanda(order_detail.getid());
                        BasicDBResult order_product_result = new Model_Order_Product_Helper().createOrUpdateWithComboFields(DBhelper, current);
                        ok = ok & order_product_result.getStrResult().equalsIgnoreCase("OK");
                        error = error.concat(order_product_result.getStrMsg());
                        for(Model_Order_Product_Price price : prod.getArrayPrice())
                        {
                            // prod.getid() ties each price to its order product; e.g. product 5 in
                            // order 42 stores its prices with idProduct 5.
                            price.setidProduct(prod.getid());
                            BasicDBResult price_db_result = new Model_Order_Product_Price_Helper().createOrUpdateWithComboFields(DBhelper, price);
                            ok = ok & price_db_result.getStrResult().equalsIgnoreCase("OK");
                            error = error.concat(price_db_result.getStrMsg());
                        }
                    }
                }
            }

            final BasicDBResult result = new BasicDBResult(ok ? "OK" : "KO", error);
            return result;
        }
    }
    /**
     * Shared by responses 7_1, 7_2 and 7_4: stores each cart product with create and then each of
     * its prices linked by product id.
     */
    protected class saveWS_7_X12_Transaction extends OperationExecutorHelper
    {
        private ArrayList<Response_CartProduct> products;

        public saveWS_7_X12_Transaction(
                Context _context,
                Class _dbHelperClass,
                String _dbName,
                ArrayList<Response_CartProduct> _products)
        {
            super(_context, _dbHelperClass, _dbName);
            products = _products;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            boolean ok = true;
            String error = "";
            // An empty list writes nothing and returns OK with an empty message.
            if(!products.isEmpty())
            {
                for(Response_CartProduct prod : products)
                {
                    currentModel = Model_Cart.class;
                    // The Response_CartProduct is handed directly to the cart helper's create.
                    BasicDBResult product_result = new Model_Cart_Helper().create(DBhelper, prod);
                    ok = ok & product_result.getStrResult().equalsIgnoreCase("OK");
                    error = error.concat(product_result.getStrMsg());
                    currentModel = Model_Cart_Price.class;
                    for(Model_Cart_Price price : prod.getPrice())
                    {
                        // Each cart price receives the cart product's id, so the prices of product
                        // 12 are saved with idProduct 12.
                        price.setidProduct(prod.getid());
                        BasicDBResult price_db_result = new Model_Cart_Price_Helper().create(DBhelper, price);
                        ok = ok & price_db_result.getStrResult().equalsIgnoreCase("OK");
                        error = error.concat(price_db_result.getStrMsg());
                    }
                }
            }
            final BasicDBResult result = new BasicDBResult(ok ? "OK" : "KO", error);
            return result;
        }
    }
    /**
     * Stores the order from a 7_3 response, then its products and their prices through the cart
     * helpers rather than the order-product helpers.
     */
    protected class saveWS_7_3_Transaction extends OperationExecutorHelper
    {
        private ResponseWS_7_3 response;

        public saveWS_7_3_Transaction(
                Context _context,
                Class _dbHelperClass,
                String _dbName,
                ResponseWS_7_3 _response)
        {
            super(_context, _dbHelperClass, _dbName);
            response = _response;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            boolean ok = true;
            String error = "";

            Model_Order_Detail order = response.getOrder();
            // A null order means nothing is written and the result is OK.
            if(order != null)
            {
                currentModel = Model_Order_Detail.class;
                BasicDBResult order_result = new Model_Order_Detail_Helper().createOrUpdateWithComboFields(DBhelper, order);
                ok = ok & order_result.getStrResult().equalsIgnoreCase("OK");
                error = error.concat(order_result.getStrMsg());

                // getOrder is called again for the product list; that list may be null, which the
                // next check handles.
                List<Response_Order_Product> products = response.getOrder().getArrayProduct();
                if(products != null && !products.isEmpty())
                {
                    for(Response_Order_Product prod : products)
                    {
                        currentModel = Model_Cart.class;
                        // Each order product goes through the cart helper with
                        // createOrUpdateWithComboFields, unlike the order-list executor, which
                        // uses the order-product helper.
                        BasicDBResult order_product_result = new Model_Cart_Helper().createOrUpdateWithComboFields(DBhelper, prod);
                        ok = ok & order_product_result.getStrResult().equalsIgnoreCase("OK");
                        error = error.concat(order_product_result.getStrMsg());
                        for(Model_Order_Product_Price price : prod.getArrayPrice())
                        {
                            // Order product prices are stored through the cart price helper,
                            // linked by the product's id.
                            price.setidProduct(prod.getid());
                            BasicDBResult price_db_result = new Model_Cart_Price_Helper().createOrUpdateWithComboFields(DBhelper, price);
                            ok = ok & price_db_result.getStrResult().equalsIgnoreCase("OK");
                            error = error.concat(price_db_result.getStrMsg());
                        }
                    }
                }

            }

            final BasicDBResult result = new BasicDBResult(ok ? "OK" : "KO", error);
            return result;
        }
    }
    /**
     * Resets the wishlist flag for all products, then upserts each received product and its
     * prices.
     */
    protected class saveWS_ResposeWishList_Transaction extends OperationExecutorHelper
    {
        private ArrayList<Response_ProductAvailable> products;

        public saveWS_ResposeWishList_Transaction(
                Context _context,
                Class _dbHelperClass,
                String _dbName,
                ArrayList<Response_ProductAvailable> _products)
        {
            super(_context, _dbHelperClass, _dbName);
            products = _products;
        }

        @Override
        public BasicDBResult processingMethod()
        {
            boolean ok = true;
            String error = "";

            // Clear the wishlist flag on every product before storing the received list
            try {
                DBhelper.getModelDao(Model_Product.class).queryRaw("UPDATE product SET isInWhishlist = 0;").getResults();
            } catch (SQLException e) {
                e.printStackTrace();
                // A failed reset sets ok false and replaces error with the exception message; the
                // products are still written below, but the result stays KO because ok can no
                // longer become true.
                ok = false;
                error = e.getMessage();
            }

            if(!products.isEmpty())
            {
                for(Response_ProductAvailable prod : products)
                {
                    currentModel = Model_Product.class;
                    // Products take the same path as in the catalogue executor, but clean is not
                    // called first, so stored products missing from this list stay in the table.
                    BasicDBResult product_db_result = new Model_Product_Helper().createOrUpdateWithComboFields(DBhelper, prod);
                    ok = ok & product_db_result.getStrResult().equalsIgnoreCase("OK");
                    error = error.concat(product_db_result.getStrMsg());
                    currentModel = Model_Price.class;
                    for(Model_Price price : prod.getPrice())
                    {
                        // Same product-id link as in the catalogue executor, e.g. product 3 stores
                        // its prices with idProduct 3.
                        price.setidProduct(prod.getid());
                        BasicDBResult price_db_result = new Model_Price_Helper().createOrUpdateWithComboFields(DBhelper, price);
                        ok = ok & price_db_result.getStrResult().equalsIgnoreCase("OK");
                        error = error.concat(price_db_result.getStrMsg());
                    }
                }
            }

            // KO if the flag reset or any product or price write failed; error holds all collected
            // messages.
            final BasicDBResult result = new BasicDBResult(ok ? "OK" : "KO", error);
            return result;
        }
    }
}
