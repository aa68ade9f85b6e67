/*
 * Binds SimpleHelper's generic operations to the Model_Usuari table in the acldirectpromomain.db
 * main database and adds no methods of its own.
 */
package com.alletia.acldirectpromo.datamanager.database.modelhelpers;

import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;
import com.alletia.sdatamanager.database.helpers.SimpleHelper;

public class Model_Usuari_Helper extends SimpleHelper {

    @Override
    public Class getModel() { return Model_Usuari.class; }

    @Override
    public Class getHelperClass() {
        return DatabaseModelMainAppHelper.class;
    }

    @Override
    public String getDBName() {
        return "acldirectpromomain.db";
    }
}
