package com.alletia.sdatamanager.listeners;

import com.alletia.sdatamanager.results.DataManagerResult;

/**
 * Called once per DatamanagerAPI call, on the main thread, with what the call saved, read and
 * received.
 */
public interface SDMAPIListener {
    void onCompletion(DataManagerResult result);
}
