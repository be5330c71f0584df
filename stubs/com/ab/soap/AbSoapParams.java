/*
 * Stand-in for AndBase's AbSoapParams, written for this app: the parameters of a SOAP call,
 * kept in the order they are put.
 */
package com.ab.soap;

import java.util.LinkedHashMap;

public class AbSoapParams {

	private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		params.put(key, value);
	}

	LinkedHashMap<String, String> getParams() {
		return params;
	}
}
