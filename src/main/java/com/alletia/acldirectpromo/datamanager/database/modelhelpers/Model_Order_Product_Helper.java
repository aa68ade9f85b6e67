/*
 * Saves a batch of order products, matched on "id" and "idComanda", by updating the first stored
 * match or inserting a new row. The class reports the model class and database name that the
 * inherited helper logic needs. The write method fetches its DAO through
 * dBHelper.getModelDao(getModel()). Failed single-row writes and thrown exceptions both end as a
 * KO BasicDBResult.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;

public class Model_Order_Product_Helper extends SimpleHelper {

    @Override
    public String getDBName() {
        return "acldirectpromomain.db";
    }

    @Override
    public Class getHelperClass() {
        return DatabaseModelMainAppHelper.class;
    }

    @Override
    public Class getModel() {
        return Model_Order_Product.class;
    }

    public BasicDBResult createOrUpdateWithComboFields(DatabaseModelHelper dBHelper, Model_Order_Product... args) {
        BasicDBResult dbResult = new BasicDBResult();
        boolean ok = true;
        try {
            if (args != null) {
                String fields[] = {"id", "idComanda"};
                for (Model_Order_Product model : args) {
                    BasicDBResult resultQuery = getObjSelectingByFieldsAndValues(dBHelper, fields, new Object[]{model.getid(), model.getIdComanda()});
                    if (resultQuery.isOK() && resultQuery.getArraySize()>0) {
                        // Only the first matching row is used. Its Idauto is copied onto the
                        // incoming object before the update, so the write uses that stored value.
                        Model_Order_Product ordProdBD = (Model_Order_Product) resultQuery.getArray().get(0);
                        model.setIdauto(ordProdBD.getIdauto());
                        if (((RuntimeExceptionDao) dBHelper.getModelDao(getModel())).update(model) < 1) {
                            ok = false;
                        }
                    } else if (((RuntimeExceptionDao) dBHelper.getModelDao(getModel())).create(model) < 1) {
                        ok = false;
                    }
                }
            } else {
                ok = false;
            }
            // An empty message marks success; callers read the outcome from the result string set
            // below, which is OK or KO.
            dbResult.setStrMsg(ok?"":"Error in Operation Executor! Method:createOrUpdateWithComboFields");
        } catch (Exception ex) {
            ok = false;
            dbResult.setStrMsg(ex.getMessage());
        }
        dbResult.setStrResult(ok ? "OK" : "KO");
        return dbResult;
    }
}
