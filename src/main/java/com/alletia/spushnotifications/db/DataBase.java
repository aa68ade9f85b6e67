/*
 * Creates one shared DataContext the first time initialize runs, and ignores any later calls.
 */
package com.alletia.spushnotifications.db;

import android.content.Context;

public class DataBase {
    public static DataContext Context;

    public static void initialize(Context pContext) {
        if (Context == null) {
            DataContext.mContext = pContext;
            Context = new DataContext(pContext);
        }
    }
}
