/*
 * Stand-in for AndBase's AbSoapListener, written for this app: the callbacks AbSoapUtil.call
 * calls on the main thread. onStart and onFinish do nothing unless overridden.
 */
package com.ab.soap;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public abstract class AbSoapListener {

	public abstract void onSuccess(int statusCode, SoapObject object);

	public abstract void onFailure(int statusCode, String content, Throwable error);

	public abstract void onFailure(int statusCode, SoapFault fault);

	public void onStart() {
	}

	public void onFinish() {
	}
}
