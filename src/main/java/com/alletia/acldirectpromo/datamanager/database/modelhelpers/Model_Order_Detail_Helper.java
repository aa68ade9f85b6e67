/*
 * Saves a batch of order details, updating the stored row whose "id" and "idUsuari" match a detail
 * and creating one otherwise. Each detail is handled on its own. A failed write clears a shared
 * flag without stopping the loop, and that flag decides whether the returned BasicDBResult says OK
 * or KO.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Order_Detail;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;

public class Model_Order_Detail_Helper extends SimpleHelper {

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
        return Model_Order_Detail.class;
    }

    public BasicDBResult createOrUpdateWithComboFields(DatabaseModelHelper dBHelper, Model_Order_Detail... args) {
        BasicDBResult dbResult = new BasicDBResult();
        boolean ok = true;
        try {
            if (args != null) {
                String fields[] = {"id", "idUsuari"};
                for (Model_Order_Detail model : args) {
                    BasicDBResult resultQuery = getObjSelectingByFieldsAndValues(dBHelper, fields, new Object[]{model.getid(), model.getidUsuari()});
                    if (resultQuery.isOK() && resultQuery.getArraySize()>0) {
                        // Takes the first element of the result list. The size check above ensures
                        // there is one, and any further matches are ignored.
                        Model_Order_Detail ordBD = (Model_Order_Detail) resultQuery.getArray().get(0);
                        model.setidauto(ordBD.getidauto());
                        // ORMLite's update returns the number of rows changed, so 0 marks a failed
                        // write even when no exception is thrown.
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
            dbResult.setStrMsg(ok?"":"Error in Operation Executor! Method:create");
        } catch (Exception ex) {
            ok = false;
            dbResult.setStrMsg(ex.getMessage());
        }
        dbResult.setStrResult(ok ? "OK" : "KO");
        return dbResult;
    }
}
