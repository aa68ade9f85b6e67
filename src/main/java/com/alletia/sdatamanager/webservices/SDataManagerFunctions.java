/*
 * Helpers for building web service requests. getParamsString joins name-value pairs into one
 * string, and getMultipartParameters collects the pairs whose names start with a prefix, the same
 * pairs getParamsString skips when given that prefix.
 */
package com.alletia.sdatamanager.webservices;

import android.content.Context;
import android.text.TextUtils;

import com.alletia.sdatamanager.webservices.parameters.SNameValuePair;
import com.alletia.sutils.classes.SSystemUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SDataManagerFunctions {

	/**
	 * Writes _init before the first kept pair, _finalpair between pairs and _midle between name
	 * and value; for example pairs a=1 and b=x y with "?", "=", "&", "" and UTF-8 give ?a=1&b=x+y.
	 */
	public static String getParamsString(List<SNameValuePair> params, String _init, String _midle, String _finalpair, String _final, String _codificacio, String _multipartPrefix )throws UnsupportedEncodingException {
		final StringBuilder result = new StringBuilder();
		boolean first = true;
		for( final SNameValuePair pair : params ) {
			// Els paràmetres que comencen pel prefix multi part no s'inclouen en aquesta cadena
			if (!TextUtils.isEmpty(_multipartPrefix) && (TextUtils.isEmpty(_multipartPrefix) || pair.getName().startsWith(_multipartPrefix) ))
				continue;

			if( first ) {
				result.append( _init );
				first = false;
			}
			else
				result.append( _finalpair );

			result.append( pair.getName() );
			result.append( _midle );
			if (!TextUtils.isEmpty(_codificacio))
				result.append( URLEncoder.encode(pair.getValue(), _codificacio) );
			else
				result.append( pair.getValue() );
		}

		// With no kept pairs the result stays empty, and neither _init nor _final is written.
		if( !TextUtils.isEmpty( result ))
			result.append( _final );
		return result.toString();
	}

	public static ArrayList<SNameValuePair> getMultipartParameters(List<SNameValuePair> params, String _prefix ) {
		final ArrayList<SNameValuePair> arrayToReturn = new ArrayList<SNameValuePair>();
		for( final SNameValuePair nvp : params ) {
			final String name = nvp.getName();
			// An empty prefix matches every name.
			if( name.startsWith(_prefix) ) {
				arrayToReturn.add(nvp);
			}
		}

		return arrayToReturn;
	}

	/**
	 * Returns the device screen density code, falling back to "xxxhdpi".
	 */
	public static String getTmpScreenSize( Context _context ) {
		String strScreen = SSystemUtils.getDeviceDensityDisplay(_context);
		if (TextUtils.isEmpty( strScreen ))
			strScreen = "xxxhdpi";
		return strScreen;
	}
}
