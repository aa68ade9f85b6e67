/*
 * Writes promotions and categories to the main app database inside background executors. The
 * createDeletingBefore factory wraps a replace-all: its executor empties the promo table, then
 * creates each given promo in turn and collects the failures in one result. The nested category
 * executor upserts each category through Model_Category_Helper. It folds every outcome into a
 * single OK/KO flag and a joined message.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import android.content.Context;

import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.acldirectpromo.datamanager.models.Model_Promo;
import com.alletia.sdatamanager.database.executors.OperationExecutorHelper;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Model_Promo_Helper extends SimpleHelper {

    @Override
    public Class getModel() { return Model_Promo.class; }

    @Override
    public Class getHelperClass() {
        return DatabaseModelMainAppHelper.class;
    }

    @Override
    public String getDBName() {
        return "acldirectpromomain.db";
    }

    /**
     * The list is kept by reference and is only iterated when the executor's processingMethod
     * runs.
     */
    public OperationExecutorHelper createDeletingBefore(Context _context, List<Model_Promo> _promos) {
        // passing in the activity context, the class of the DatabaseHelper to use and its name
        return (new createDeletingBefore(_context, getHelperClass(), getDBName(), _promos));
    }

    private class createDeletingBefore extends OperationExecutorHelper {
        private List<Model_Promo> promos;
        public createDeletingBefore(Context _context, Class _dbHelperClass, String _dbName, List<Model_Promo> _promos) {
            super(_context, _dbHelperClass, _dbName);
            promos = _promos;
        }

        @Override
        public BasicDBResult processingMethod() {
            //before create, I have to delete all the previous promos
            Model_Promo_Helper.this.clean(DBhelper);

            BasicDBResult result = new BasicDBResult();

            // A failed create does not stop the loop. Later promos are still written, the status
            // turns "KO", and each failure's message is appended in order.
            Iterator<Model_Promo> it_promos = promos.iterator();
            while (it_promos.hasNext()) {
                Model_Promo promo = it_promos.next();

                BasicDBResult current_result = Model_Promo_Helper.this.create(DBhelper, promo);
                if (!current_result.isOK()) {
                    result.setStrResult("KO");
                    result.setStrMsg(result.getStrMsg().concat(current_result.getStrMsg()));
                }
            }
            return result;
        }
    }

    /**
     * Upserts each category by its combo fields. One failure makes the whole result "KO", while
     * every later category is still processed.
     */
    protected class saveWS_ResposeCategory_Transaction extends OperationExecutorHelper {

        private ArrayList<Model_Category> categories;
        public saveWS_ResposeCategory_Transaction(Context _context, Class _dbHelperClass, String _dbName, ArrayList<Model_Category> _categories) {
            super(_context, _dbHelperClass, _dbName);
            categories = _categories;
        }

        @Override
        public BasicDBResult processingMethod() {
            boolean ok = true;
            String error = "";

            // An empty list skips the loop and returns "OK" with an empty message.
            if ( (ok) && (!categories.isEmpty()) ) {
                for (Model_Category cat : categories) {
                    BasicDBResult category_db_result = new Model_Category_Helper().createOrUpdateWithComboFields(DBhelper, cat);
                    // The status text is compared case-insensitively, and &= keeps ok false once
                    // any category fails. Example: results OK, KO, OK leave ok false.
                    ok &= category_db_result.getStrResult().equalsIgnoreCase("OK");
                    // Messages are appended even on success, so the final text joins every
                    // category's message in order.
                    error = error.concat(category_db_result.getStrMsg());
                }
            }

            BasicDBResult result = new BasicDBResult((ok) ? "OK" : "KO", error);
            return result;
        }
    }
}
