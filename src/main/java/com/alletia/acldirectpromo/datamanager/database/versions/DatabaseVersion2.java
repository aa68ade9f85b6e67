/*
 * Schema step that adds the strMoreInfo text column to the promo table, with a default value for
 * existing rows.
 */
package com.alletia.acldirectpromo.datamanager.database.versions;

import com.alletia.acldirectpromo.datamanager.database.DatabaseModelMainAppHelper;
import com.alletia.acldirectpromo.datamanager.models.Model_Promo;

public class DatabaseVersion2 {

    public static void update(DatabaseModelMainAppHelper dbHelper) {
        // SQLite rejects adding a column that already exists, so this must run only once per
        // database.
        dbHelper.getModelDao(Model_Promo.class).executeRaw("ALTER TABLE 'promo' ADD COLUMN strMoreInfo varchar2(300) DEFAULT '';");
    }

}
