/*
 * Stores a batch of order-product-price objects through the cart price model's DAO. It updates a
 * matching row, or creates one when the lookup finds none. The match uses the "id" and
 * "idOrderProdPrice" fields, filled from the object's id and idProduct values as decimal strings.
 * The results of all writes collapse into one BasicDBResult whose result string is OK or KO.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart_Price;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product_Price;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;

public class Model_Cart_Price_Helper extends SimpleHelper {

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
        return Model_Cart_Price.class;
    }
    public BasicDBResult createOrUpdateWithComboFields(DatabaseModelHelper dBHelper, Model_Order_Product_Price... args) {
        BasicDBResult dbResult = new BasicDBResult();
        boolean ok = true;
        try {
            if (args != null) {
                String fields[] = {"id", "idOrderProdPrice"};
                for (Model_Order_Product_Price model : args) {
                    // The values go in the same order as fields, so an object with id 42 and
                    // idProduct 7 is looked up with {"42", "7"}.
                    String values[] = {Integer.toString(model.getid()), Integer.toString(model.getidProduct())};
                    BasicDBResult resultQuery = getObjSelectingByFieldsAndValues(dBHelper, fields, values);
                    if(resultQuery.isOK() && resultQuery.getArraySize()>0) {
                        Model_Cart_Price pdtBD = (Model_Cart_Price) resultQuery.getResultObject();
                        // The stored row's idauto is copied onto the incoming object before the
                        // update, so the write uses the value kept for the matched row instead of
                        // whatever the object carried.
                        model.setidauto(pdtBD.getidauto());
                        int operationReturn = ((RuntimeExceptionDao) dBHelper.getModelDao(getModel())).update(model);
                        if (operationReturn < 1) {
                            ok = false;
                        }
                    } else {
                        int operationReturn = ((RuntimeExceptionDao) dBHelper.getModelDao(getModel())).create(model);
                        if (operationReturn < 1) {
                            ok = false;
                        }
                    }
                }
            } else {
                ok = false;
            }
            dbResult.setStrMsg(ok ? "" : "Error in Operation Executor! Method:create");
        } catch (Exception ex) {
            // Any exception, including the unchecked ones RuntimeExceptionDao throws, ends the
            // batch with KO and the exception's message, which may be null.
            ok = false;
            dbResult.setStrMsg(ex.getMessage());
        }
        dbResult.setStrResult(ok ? "OK" : "KO");
        return dbResult;
    }
}
