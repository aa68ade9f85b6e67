package com.alletia.sdatamanager.webservices;

/**
 * Listener used to force a log out.
 *
 */
public interface SDataManagerLogOutListener {
	/**
	 * ForceLogOut Callback called when the webservice 
	 * returns a KO result with the log out code.
	 * 
	 */
	void forceLogOut();

}
