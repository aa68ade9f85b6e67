/*
 * Holds the first stored Model_Usuari, which is loaded on construction and reloaded by update;
 * update returns this so calls can be chained.
 */
package com.alletia.acldirectpromo.customstuff;

import android.content.Context;
import android.util.Log;

import com.alletia.acldirectpromo.datamanager.database.DatabaseMainAppAPI;
import com.alletia.acldirectpromo.datamanager.models.Model_Usuari;

public class UserHelper {

    private Model_Usuari mUser;

    public UserHelper(final Context context) {
        update(context);
    }

    public UserHelper update(final Context context) {
        try {
            mUser = DatabaseMainAppAPI.getUsuari(context).getFirst();
        } catch (Exception ex) {
            Log.e("UserHelper", "Error: " + ex.getLocalizedMessage(), ex);
        }
        return this;
    }

    public Model_Usuari getUser() {
        // Never returns null: if no user is held, an empty Model_Usuari is created, and a later
        // update can replace it.
        if (mUser == null) {
            mUser = new Model_Usuari();
        }
        return mUser;
    }
}
