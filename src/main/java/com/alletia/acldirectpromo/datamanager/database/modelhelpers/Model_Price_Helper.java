/*
 * Saves a batch of prices, matching each against stored rows on "id" and "idProduct" and then
 * updating the match or inserting a new row. The lookup values are the price's id and idProduct as
 * decimal strings. All writes share one success flag. That flag sets the returned BasicDBResult to
 * OK or KO and chooses between an empty message and the generic error text.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Price;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;
import com.alletia.sdatamanager.database.results.BasicDBResult;

public class Model_Price_Helper extends SimpleHelper {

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
        return Model_Price.class;
    }

    public BasicDBResult createOrUpdateWithComboFields(DatabaseModelHelper dBHelper, Model_Price... args) {
        BasicDBResult dbResult = new BasicDBResult();
        boolean ok = true;
        try {
            if (args != null) {
                String fields[] = {"id", "idProduct"};
                for (Model_Price model : args) {
                    // The values follow the order of fields, so a price with id 3 and idProduct 40
                    // is looked up with {"3", "40"}.
                    String values[] = {Integer.toString(model.getid()), Integer.toString(model.getidProduct())};
                    BasicDBResult resultQuery = getObjSelectingByFieldsAndValues(dBHelper, fields, values);
                    if(resultQuery.isOK() && resultQuery.getArraySize()>0) {
                        Model_Price pdtBD = resultQuery.getFirst();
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
            ok = false;
            dbResult.setStrMsg(ex.getMessage());
        }
        dbResult.setStrResult(ok ? "OK" : "KO");
        return dbResult;
    }
}
