/*
 * Saves a batch of points, updating the stored row whose "id" and "idUsuari" match a point and
 * creating a row when the lookup finds none. Each point goes first through the inherited lookup
 * and then through one DAO call, either update or create. The returned BasicDBResult is OK only if
 * no write returned fewer than 1 row and nothing threw.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Point;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;

public class Model_Point_Helper extends SimpleHelper {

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
        return Model_Point.class;
    }

    /**
     * No points gives OK with an empty message, while a null array gives KO with the generic error
     * text.
     */
    public BasicDBResult createOrUpdateWithComboFields(DatabaseModelHelper dBHelper, Model_Point... args) {
        BasicDBResult dbResult = new BasicDBResult();
        boolean ok = true;
        try {
            if (args != null) {
                String fields[] = {"id", "idUsuari"};
                for (Model_Point model : args) {
                    BasicDBResult resultQuery = getObjSelectingByFieldsAndValues(dBHelper, fields, new Object[]{model.getid(), model.getidUsuari()});
                    if(resultQuery.isOK() && resultQuery.getArraySize()>0) {
                        Model_Point pntBD = (Model_Point) resultQuery.getResultObject();
                        // The stored idauto replaces the incoming one before the update, so the
                        // write uses the value kept for the matched row.
                        model.setidauto(pntBD.getidauto());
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
            ok = false;
            dbResult.setStrMsg(ex.getMessage());
        }
        dbResult.setStrResult(ok ? "OK" : "KO");
        return dbResult;
    }
}
