package com.alletia.sdatamanager.database.executors;

import android.content.Context;

import com.alletia.sdatamanager.database.helpers.DBOperationConfig;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.MultiDBHelperManager;
import com.alletia.sdatamanager.database.results.BasicDBResult;

/**
 * This Class is a guiline to implement method processingMethod
 *
 * In it the model generic manipulation query is called into other Thread
 */
public abstract class OperationExecutorHelper implements DBOperationConfig{

    protected DatabaseModelHelper DBhelper;
    private String dbName;
    private Class helperClass;

    /**
     * Resolves the shared helper on the constructing thread, before call() runs. If the manager
     * could not build it, DBhelper stays null, and the SimpleHelper operations then fail inside
     * their try blocks and report KO.
     */
    public OperationExecutorHelper(Context _context, Class _helperClass, String _dbName) {
        dbName = _dbName;
        helperClass = _helperClass;
        DBhelper = MultiDBHelperManager.getHelper(_context, _helperClass.getName(), _dbName);
    }


    /*
    Delegates to processingMethod
     */
    @Override
    public BasicDBResult call() throws Exception {
        return processingMethod();
    }

    public Class getHelperClass() {
        return helperClass;
    }

    public String getDBName() {
        return dbName;
    }

}
