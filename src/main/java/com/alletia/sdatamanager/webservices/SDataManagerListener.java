package com.alletia.sdatamanager.webservices;

import com.alletia.sdatamanager.webservices.results.BasicWSResult;

/**
 * At most one callback runs per request, on the main thread. None runs if the task was cancelled.
 */
public interface SDataManagerListener {
	/**
	 * Callback called when the webservice 
	 * communication has finished.
	 * 
	 */
	void onCompletion(BasicWSResult result);

	/**
	 * Callback called when there is 
	 * an error during the webservice communication.
	 */
	void onError(BasicWSResult result);

}
