/*
 * Stores a batch of order-product objects through the cart model's DAO. It updates the stored row
 * whose id and idComanda fields both match an object, and it creates a row when none does. Each
 * object goes through the inherited lookup first and then through the DAO fetched for getModel().
 * All outcomes fold into one BasicDBResult marked OK or KO.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Cart;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Product;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;

public class Model_Cart_Helper extends SimpleHelper {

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
        return Model_Cart.class;
    }
    /**
     * A null array gives KO, while an empty one skips the loop and gives OK. A failed write only
     * clears the flag, so the remaining objects are still written.
     */
    public BasicDBResult createOrUpdateWithComboFields(DatabaseModelHelper dBHelper, Model_Order_Product... args) {
        BasicDBResult dbResult = new BasicDBResult();
        boolean ok = true;
        try {
            if (args != null) {
                String fields[] = {"id", "idComanda"};
                for (Model_Order_Product model : args) {
                    BasicDBResult resultQuery = getObjSelectingByFieldsAndValues(dBHelper, fields, new Object[]{model.getid(), model.getIdComanda()});
                    if(resultQuery.isOK() && resultQuery.getArraySize()>0) {
                        Model_Cart pdtBD = (Model_Cart) resultQuery.getResultObject();
                        model.setid(pdtBD.getid());
                        int operationReturn = ((RuntimeExceptionDao) dBHelper.getModelDao(getModel())).update(model);
                        // ORMLite's update and create return the count of rows written, so a value
                        // below 1 means this object was not stored.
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
            ok = false;
            dbResult.setStrMsg(ex.getMessage());
        }
        dbResult.setStrResult(ok ? "OK" : "KO");
        return dbResult;
    }
}
