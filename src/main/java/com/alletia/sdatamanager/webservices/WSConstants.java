package com.alletia.sdatamanager.webservices;

/**
 * Results store the error codes as their source through setIntSource. OK and KO are the values of
 * their result string.
 */
public class WSConstants {

	public static final String WS_VERSION = "1.0";

	/** Webservice result is correct */
	public static final String OK = "OK";

	/** Error during the webservice communication. */
	public static final String KO = "KO";

	/** Error casting the response to BasicWSResult. */
	public static final int ERROR_JSON_PARSING = 1;

	/** Error, no connection available. */
	public static final int ERROR_NO_CONNECTION = 2;

	/** Error generic catched exception. */
	public static final int ERROR_HANDLED_EXCEPTION = 3;

	/** Error instantiating the result class. */
	public static final int ERROR_INTERNAL_CASTING = 4;
	
	public static String getVersion(){
		return WSConstants.WS_VERSION;
	}
}
