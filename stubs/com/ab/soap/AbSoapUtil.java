/*
 * Stand-in for AndBase's AbSoapUtil, written for this app: call() makes a SOAP 1.1 call through
 * the kSOAP2 stand-in (org.ksoap2) on a background thread and reports to the listener on the
 * main thread: onStart, then onSuccess(200, body) / onFailure(500, fault) / onFailure(600,
 * message, error), then onFinish.
 */
package com.ab.soap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AbSoapUtil {

	private static AbSoapUtil instance;
	private int timeout = 10000;

	public static synchronized AbSoapUtil getInstance(Context context) {
		if (instance == null) {
			instance = new AbSoapUtil();
		}
		return instance;
	}

	public void setTimeout(int ms) {
		timeout = ms;
	}

	public void call(final String url, final String nameSpace, final String methodName,
			final AbSoapParams params, final AbSoapListener listener) {
		final Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				listener.onStart();
			}
		});
		new Thread(new Runnable() {
			public void run() {
				SoapObject body = null;
				Throwable error = null;
				try {
					SoapObject request = new SoapObject(nameSpace, methodName);
					for (Map.Entry<String, String> e : params.getParams().entrySet()) {
						request.addProperty(e.getKey(), e.getValue());
					}
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
					envelope.dotNet = false;
					envelope.setOutputSoapObject(request);
					new HttpTransportSE(url, timeout).call(nameSpace + methodName, envelope);
					body = (SoapObject) envelope.bodyIn;
				} catch (Throwable e) {
					error = e;
				}
				final SoapObject fBody = body;
				final Throwable fError = error;
				handler.post(new Runnable() {
					public void run() {
						if (fError == null) {
							listener.onSuccess(200, fBody);
						} else if (fError instanceof SoapFault) {
							listener.onFailure(500, (SoapFault) fError);
						} else {
							listener.onFailure(600, fError.getMessage(), fError);
						}
						listener.onFinish();
					}
				});
			}
		}).start();
	}
}
