package com.lornetra.freeway;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;

import com.lornetra.freeway.util.Constant;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import standin.FreewayStandIn;

/**
 * Does the host's part for the tests and the start example: the service stand-in on this machine,
 * the app's settings and the proxy pointed at it, and the tab host's starting of child activities.
 */
public final class AppHost {

	public static FreewayStandIn standIn() {
		FreewayStandIn s = FreewayStandIn.start();
		// The address fields are repointed at the local service before any screen reads them.
		Constant.WSDL = s.soapUrl();
		Constant.UPDATE_URL = s.updateUrl();
		Constant.UPLOAD_HOST = "127.0.0.1";
		Constant.UPLOAD_PORT = s.uploadPort();
		// Plain HTTP requests that use the default proxy settings then reach the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(s.httpPort()));
		return s;
	}

	/** Runs the main looper until the condition holds; false after ten seconds. */
	public static boolean waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling runs posted main-thread work, such as task results, before each check.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				// A short pause lets background threads progress between idles.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt ends the wait as a failure.
				return false;
			}
		}
	}

	/** Starts the current tab's activity from that tab's intent, as the device's tab host would. */
	@SuppressWarnings({ "deprecation", "unchecked" })
	public static <T extends Activity> T startCurrentTab(TabActivity tabs) {
		// The tab spec only holds an intent; this turns it into a running activity.
		return (T) start(shadowOf(shadowOf(tabs.getTabHost()).getCurrentTabSpec()).getContentAsIntent());
	}

	/** Starts the activity an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) {
		try {
			// The intent must name a component; its class is loaded by name.
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
