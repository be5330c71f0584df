/*
 * Stand-in for AndBase's AbStringHttpResponseListener, written for this app: the callbacks
 * AbHttpUtil.get calls on the main thread.
 */
package com.ab.http;

public abstract class AbStringHttpResponseListener {

	public abstract void onSuccess(int statusCode, String content);

	public abstract void onStart();

	public abstract void onFinish();

	public abstract void onFailure(int statusCode, String content, Throwable error);
}
