/*
 * Saves a batch of categories, matching each against stored rows on "id" and "idProducte" and then
 * updating the match or inserting a new row. The lookup is inherited from SimpleHelper, and the
 * writes go through the DAO that dBHelper returns for getModel(). One BasicDBResult reports OK
 * only when every write touched at least one row and nothing threw.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Category;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;

public class Model_Category_Helper extends SimpleHelper {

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
        return Model_Category.class;
    }
    /**
     * Passing no categories returns OK with an empty message, while passing a null array returns
     * KO with the generic error text.
     */
    public BasicDBResult createOrUpdateWithComboFields(DatabaseModelHelper dBHelper, Model_Category... args) {
        BasicDBResult dbResult = new BasicDBResult();
        boolean ok = true;
        try {
            if (args != null) {
                String[] fields = {"id", "idProducte"};
                for (Model_Category model : args) {
                    BasicDBResult resultQuery = getObjSelectingByFieldsAndValues(dBHelper, fields, new Object[]{model.getid(), model.getidProducte()});
                    if(resultQuery.isOK() && resultQuery.getArraySize()>0) {
                        Model_Category catBD = resultQuery.getFirst();
                        // Copies the stored row's idauto onto the incoming category before the
                        // update, so the update uses the matched row's value rather than the
                        // incoming one.
                        model.setidauto(catBD.getidauto());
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
