package com.alletia.sdatamanager.database.executors;

import android.content.Context;
import android.os.AsyncTask;

import com.j256.ormlite.misc.TransactionManager;
import com.alletia.sdatamanager.database.helpers.DatabaseModelHelper;
import com.alletia.sdatamanager.database.helpers.MultiDBHelperManager;
import com.alletia.sdatamanager.database.listeners.SDataBaseListener;
import com.alletia.sdatamanager.database.results.BasicDBResult;

import java.util.concurrent.ExecutorService;

/**
 * Runs an operation inside a transaction of its helper's database. The constructor hands it to the
 * given executor (the shared thread pool when null), so a caller may shut that executor down and
 * wait for it right after. The result is kept in the background step for getResult; the listener,
 * if any, gets it on the main thread.
 */
public class TransactionAsyncTask extends AsyncTask<Void, Void, BasicDBResult> {

    private SDataBaseListener listener;
    private OperationExecutorHelper operation;
    private Context mContext;
    private BasicDBResult result;

    public TransactionAsyncTask(SDataBaseListener _listener, ExecutorService _executor, OperationExecutorHelper _operation, Context _context) {
        this.listener = _listener;
        this.operation = _operation;
        this.mContext = _context.getApplicationContext();

        executeOnExecutor(_executor != null ? _executor : AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected BasicDBResult doInBackground(Void... params) {
        try {
            DatabaseModelHelper helper = MultiDBHelperManager.getHelper(mContext, operation.getHelperClass().getName(), operation.getDBName());
            // An exception from the operation rolls the transaction back and becomes a KO result.
            result = TransactionManager.callInTransaction(helper.getConnectionSource(), operation);
        } catch (Exception e) {
            result = new BasicDBResult("KO", e.getMessage());
        }
        return result;
    }

    @Override
    protected void onPostExecute(BasicDBResult _result) {
        if (listener != null) {
            listener.onCompletion(_result);
        }
    }

    public BasicDBResult getResult() {
        return result;
    }
}
