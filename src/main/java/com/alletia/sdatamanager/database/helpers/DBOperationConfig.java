/*
 * Callable yielding a BasicDBResult, which OperationExecutorHelper fulfils by having call() return
 * processingMethod().
 */
package com.alletia.sdatamanager.database.helpers;

import com.alletia.sdatamanager.database.results.BasicDBResult;

import java.util.concurrent.Callable;

public interface DBOperationConfig extends Callable<BasicDBResult> {
    BasicDBResult processingMethod();

}
