/*
 * Saves a batch of orders, keyed by the pair of "id" and "idUsuari". For each order the inherited
 * lookup runs first: a hit leads to an update carrying the stored idauto, and a miss leads to an
 * insert. Every outcome is gathered into a single BasicDBResult. That result is OK with an empty
 * message, or KO with either a generic text or an exception's message.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Order;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;

public class Model_Order_Helper extends SimpleHelper {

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
        return Model_Order.class;
    }

    /**
     * The orders are written one at a time with no transaction here, so a KO result can come back
     * after some orders were already saved.
     */
    public BasicDBResult createOrUpdateWithComboFields(DatabaseModelHelper dBHelper, Model_Order... args) {
        BasicDBResult dbResult = new BasicDBResult();
        boolean ok = true;
        try {
            if (args != null) {
                String[] fields = {"id", "idUsuari"};
                for (Model_Order model : args) {
                    BasicDBResult resultQuery = getObjSelectingByFieldsAndValues(dBHelper, fields, new Object[]{model.getid(), model.getidUsuari()});
                    // A lookup that is not OK is treated like no match, so the order is inserted
                    // rather than the call failing.
                    if (resultQuery.isOK() && resultQuery.getArraySize()>0) {
                        Model_Order ordBD = (Model_Order) resultQuery.getResultObject();
                        model.setidauto(ordBD.getidauto());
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
            dbResult.setStrMsg(ok?"":"Error in Operation Executor! Method:create");
        } catch (Exception ex) {
            ok = false;
            dbResult.setStrMsg(ex.getMessage());
        }
        dbResult.setStrResult(ok ? "OK" : "KO");
        return dbResult;
    }
}
