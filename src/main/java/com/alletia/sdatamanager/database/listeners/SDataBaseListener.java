package com.alletia.sdatamanager.database.listeners;

import com.alletia.sdatamanager.database.results.BasicDBResult;

/**
 * Called on the main thread when a TransactionAsyncTask has finished.
 */
public interface SDataBaseListener {
    void onCompletion(BasicDBResult result);
}
