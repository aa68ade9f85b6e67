/*
 * Saves a batch of order-product prices, matching stored rows on the "id" and "idOrderProdPrice"
 * fields. The values for that match come from each object's id and idProduct, turned into decimal
 * strings. A match takes on the stored idauto and is updated, and a miss is inserted. Every result
 * is folded into one BasicDBResult.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product_Price;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;

public class Model_Order_Product_Price_Helper extends SimpleHelper {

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
        return Model_Order_Product_Price.class;
    }
    public BasicDBResult createOrUpdateWithComboFields(DatabaseModelHelper dBHelper, Model_Order_Product_Price... args) {
        BasicDBResult dbResult = new BasicDBResult();
        boolean ok = true;
        try {
            if (args != null) {
                String fields[] = {"id", "idOrderProdPrice"};
                for (Model_Order_Product_Price model : args) {
                    // The values are built per object and paired by position with fields, so id 5
                    // and idProduct 12 give the lookup {"5", "12"}.
                    String values[] = {Integer.toString(model.getid()), Integer.toString(model.getidProduct())};
                    BasicDBResult resultQuery = getObjSelectingByFieldsAndValues(dBHelper, fields, values);
                    if(resultQuery.isOK() && resultQuery.getArraySize()>0) {
                        Model_Order_Product_Price ordProdBD = (Model_Order_Product_Price) resultQuery.getArray().get(0);
                        model.setidauto(ordProdBD.getidauto());
                        // ORMLite's update and create report the rows written. A count below 1
                        // clears the flag, but the loop goes on with the next price.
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
            dbResult.setStrMsg(ok ? "" : "Error in Operation Executor! Method:create");
        } catch (Exception ex) {
            // An exception ends the batch early, and the exception's message, possibly null,
            // becomes the result message.
            ok = false;
            dbResult.setStrMsg(ex.getMessage());
        }
        dbResult.setStrResult(ok ? "OK" : "KO");
        return dbResult;
    }
}
