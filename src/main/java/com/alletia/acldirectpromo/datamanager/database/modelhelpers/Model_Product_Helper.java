/*
 * Gives the product table of the main app database an upsert keyed on the product id and two
 * background queries that join each product to its prices. Both queries run inside
 * OperationExecutorHelper subclasses, which the two factory methods build with this helper's
 * database helper class and file name. Their processingMethod reads products, wraps each one in a
 * Response_ProductAvailable, and attaches the rows Model_Price_Helper finds for its id. It then
 * returns the list packed by getResult. Every method reports through a BasicDBResult marked "OK"
 * or "KO" instead of letting an exception escape.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import android.content.Context;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Product;
import com.alletia.acldirectpromo.datamanager.webservices.responses.objects.Response_ProductAvailable;
import com.alletia.sdatamanager.database.executors.OperationExecutorHelper;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;
import com.alletia.sdatamanager.model.BasicModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The three overrides name the model, the database helper class and the file. The factory methods
 * pass the last two to each executor, and getModel picks the DAO used by the upsert.
 */
public class Model_Product_Helper extends SimpleHelper {

    @Override
    public Class getModel() { return Model_Product.class; }

    @Override
    public Class getHelperClass() {
        return DatabaseModelMainAppHelper.class;
    }

    @Override
    public String getDBName() {
        return "acldirectpromomain.db";
    }

    /**
     * Inserts each item, or updates the stored row with the same id, one item at a time. A lookup
     * on the id column decides which branch runs. Each DAO call must report at least one row
     * changed, or the whole result becomes "KO", but later items are still written. Example: for
     * items with ids 7 and 9, where only 7 is stored, row 7 is updated and row 9 is created. A
     * null varargs array gives "KO" with the generic message, and an exception stops the loop and
     * returns its message.
     */
    public BasicDBResult createOrUpdateWithComboFields(DatabaseModelHelper dBHelper, Model_Product ... items) {

        BasicDBResult dbResult = new BasicDBResult();
        boolean ok = true;

        try {
            if (items != null) {
                // The columns matched by the lookup, paired by position with the values array
                // passed below.
                String[] comboFields = {"id"};

                for (Model_Product item : items) {
                    BasicDBResult found = getObjSelectingByFieldsAndValues(dBHelper, comboFields, new Object[]{item.getid()});
                    if (found.isOK() && found.getArraySize() > 0) {
                        // Copies the stored id onto the item, so that the DAO update, which
                        // matches on the id, targets the row just found.
                        item.setid(((Model_Product) found.getFirst()).getid());
                        // ORMLite's RuntimeExceptionDao returns the count of rows changed and
                        // wraps SQL errors in unchecked exceptions, which land in the catch below.
                        int numInserts = ((RuntimeExceptionDao<BasicModel, Integer>) dBHelper.getModelDao(getModel())).update(item);
                        if (numInserts < 1) {
                            ok = false;
                        }
                    } else {
                        int numInserts = ((RuntimeExceptionDao<BasicModel, Integer>) dBHelper.getModelDao(getModel())).create(item);
                        if (numInserts < 1) {
                            ok = false;
                        }
                    }
                }

            } else {
                ok = false;
            }
            // The message is empty on success. On failure the same generic text covers both null
            // input and a zero row count.
            dbResult.setStrMsg((!ok) ? "Error in Operation Executor! Method:create" : "");

        } catch (Exception ex) {
            ok = false;
            dbResult.setStrMsg(ex.getMessage());
        }
        dbResult.setStrResult((ok) ? "OK" : "KO");
        return dbResult;
    }

    public OperationExecutorHelper getAllProductsWithPrices(Context _context) {
        // passing in the activity context, the class of the DatabaseHelper to use and its name
        return new getAllProductsWithPrices(_context, getHelperClass(), getDBName());
    }

    /**
     * Takes the same inputs as getAllProductsWithPrices. Only the query differs: wishlisted
     * products, sorted, instead of every product.
     */
    public OperationExecutorHelper getAllWishProducts(Context _context) {
        // passing in the activity context, the class of the DatabaseHelper to use and its name
        return new getAllWishProducts(_context, getHelperClass(), getDBName());
    }

    /**
     * Background query for products whose isInWhishlist column is true, sorted by Model_Product's
     * natural order before prices are attached.
     */
    protected class getAllWishProducts extends OperationExecutorHelper {

        public getAllWishProducts(Context _context, Class _dbHelperClass, String _dbName) {
            super(_context, _dbHelperClass, _dbName);
        }

        @Override
        public BasicDBResult processingMethod() {

            BasicDBResult dbResult = new BasicDBResult();
            boolean ok = true;
            List<BasicModel> result_prods = new ArrayList<>();

            try {
                // Selects the rows where isInWhishlist equals true. The cast below assumes the
                // result array holds Model_Product rows.
                BasicDBResult result_query = Model_Product_Helper.this.getField(DBhelper, "isInWhishlist", true);
                List<Model_Product> allProducts = (List<Model_Product>) result_query.getArray();
                // An empty match skips the loop, so the result carries an empty list instead of
                // failing.
                if (!allProducts.isEmpty()) {

                    // Sorting happens before wrapping, so the returned list keeps the products'
                    // natural order.
                    Collections.sort(allProducts);

                    Iterator<Model_Product> it_prods = allProducts.iterator();
                    while (it_prods.hasNext()) {
                        //adding for each product, the prices
                        Model_Product current_prod = it_prods.next();
                        Response_ProductAvailable prod_with_price = new Response_ProductAvailable(current_prod);

                        // Runs one price query per product, selecting price rows whose idProduct
                        // is in a one-element list holding this product's id as text. For example,
                        // 20 products mean 20 extra queries.
                        BasicDBResult result_query_prices = new Model_Price_Helper().getAllIn(DBhelper, "idProduct", new String[]{Integer.toString(current_prod.getid())});
                        ArrayList<Model_Price> prices = (ArrayList<Model_Price>) result_query_prices.getArray();
                        prod_with_price.setPrice(prices);

                        result_prods.add(prod_with_price);
                    }
                }


                // getResult packs the collected list into the result object. An exception before
                // this point leaves no result object, and the result gets "KO" with the
                // exception's message.
                dbResult.setResultObject(Model_Product_Helper.this.getResult(result_prods));
            } catch (Exception ex) {
                ok = false;
                dbResult.setStrMsg(ex.getMessage());
            }

            dbResult.setStrResult((ok) ? "OK" : "KO");
            return dbResult;
        }

    }

    /**
     * Follows the same steps as getAllWishProducts, but over every product, with no filter and no
     * sort, so the order is whatever getAll returns.
     */
    protected class getAllProductsWithPrices extends OperationExecutorHelper {

        public getAllProductsWithPrices(Context _context, Class _dbHelperClass, String _dbName) {
            super(_context, _dbHelperClass, _dbName);
        }

        @Override
        public BasicDBResult processingMethod() {

            BasicDBResult dbResult = new BasicDBResult();
            boolean ok = true;
            List<BasicModel> result_prods = new ArrayList<>();

            try {
                BasicDBResult result_query = Model_Product_Helper.this.getAll(DBhelper);
                List<Model_Product> allProducts = (List<Model_Product>) result_query.getArray();
                if (!allProducts.isEmpty()) {

                    Iterator<Model_Product> it_prods = allProducts.iterator();
                    while (it_prods.hasNext()) {
                        //adding for each product, the prices
                        Model_Product current_prod = it_prods.next();
                        Response_ProductAvailable prod_with_price = new Response_ProductAvailable(current_prod);



                        BasicDBResult result_query_prices = new Model_Price_Helper().getAllIn(DBhelper, "idProduct", new String[]{Integer.toString(current_prod.getid())});
                        ArrayList<Model_Price> prices = (ArrayList<Model_Price>) result_query_prices.getArray();
                        prod_with_price.setPrice(prices);

                        result_prods.add(prod_with_price);
                    }
                }


                dbResult.setResultObject(Model_Product_Helper.this.getResult(result_prods));
            } catch (Exception ex) {
                ok = false;
                dbResult.setStrMsg(ex.getMessage());
            }

            dbResult.setStrResult((ok) ? "OK" : "KO");
            return dbResult;
        }

    }
}
