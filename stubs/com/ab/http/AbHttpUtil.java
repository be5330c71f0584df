/*
 * Stand-in for AndBase's AbHttpUtil, written for this app: get() does a plain HTTP GET with
 * HttpURLConnection (so the JVM's http.proxyHost/proxyPort apply) on a background thread and
 * reports to the listener on the main thread: onStart, onSuccess or onFailure, onFinish.
 */
package com.ab.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AbHttpUtil {

	private static AbHttpUtil instance;
	private int timeout = 10000;

	public static synchronized AbHttpUtil getInstance(Context context) {
		if (instance == null) {
			instance = new AbHttpUtil();
		}
		return instance;
	}

	public void setTimeout(int ms) {
		timeout = ms;
	}

	public void get(final String url, final AbStringHttpResponseListener listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				listener.onStart();
			}
		});
		new Thread(new Runnable() {
			public void run() {
				int status = 600;
				String body = null;
				Throwable error = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(timeout);
					conn.setReadTimeout(timeout);
					status = conn.getResponseCode();
					InputStream in = status >= 200 && status < 300 ? conn.getInputStream() : conn.getErrorStream();
					body = in == null ? conn.getResponseMessage() : new String(in.readAllBytes(), "UTF-8");
					conn.disconnect();
				} catch (Exception e) {
					error = e;
					body = e.getMessage();
				}
				final int fStatus = status;
				final String fBody = body;
				final Throwable fError = error;
				handler.post(new Runnable() {
					public void run() {
						if (fError == null && fStatus >= 200 && fStatus < 300) {
							listener.onSuccess(fStatus, fBody);
						} else {
							listener.onFailure(fStatus, fBody, fError);
						}
						listener.onFinish();
					}
				});
			}
		}).start();
	}
}
