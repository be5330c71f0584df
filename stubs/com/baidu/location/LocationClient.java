/*
 * Stand-in for Baidu location's LocationClient, written for this app: start() hands on to
 * Android's LocationManager (GPS provider, every scanSpan ms, on the main looper) and turns
 * each Location into a BDLocation for the registered listeners; stop() removes the updates.
 * Coordinates are passed on as the device gives them.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final LocationManager manager;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();

	private final LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location l) {
			BDLocation location = new BDLocation(l.getLatitude(), l.getLongitude(), l.getAccuracy());
			for (BDLocationListener listener : listeners) {
				listener.onReceiveLocation(location);
			}
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	};

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		try {
			// openGps and coorType are ignored here, whereas Baidu's client converts fixes to the
			// coordinate type asked for.
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getScanSpan(), 0,
					locationListener, Looper.getMainLooper());
		} catch (SecurityException e) {
			// no location permission: no fixes
			e.printStackTrace();
		}
	}

	public void stop() {
		manager.removeUpdates(locationListener);
	}
}
