package com.alletia.acldirectpromo.datamanager.webservices;

import android.content.Context;

import com.alletia.sdatamanager.webservices.WebserviceRequestAsyncTask;
import com.alletia.sdatamanager.webservices.parameters.WSRequestParams;

import java.util.concurrent.ExecutorService;

public class WebservicesMainAppAPI {

    /**
     * Starts the request on the given executor (the shared pool when null) and returns its task,
     * whose getResult holds the reply once the task has run.
     */
    public static WebserviceRequestAsyncTask cridasWS(Context _context, WSRequestParams _request, ExecutorService _executor) {
        return WebserviceRequestAsyncTask.getWSResponse(_context, _request, _executor);
    }
}
