/*
 * Checks FreewayMapActivity under Robolectric, with fine-location permission granted and GPS fixes
 * fed through the shadow LocationManager. After setup, the map must hold 130 dot overlays, the
 * first at fixed coordinates, and have traffic and my-location turned on. Each fix must update the
 * location data, but only the first may centre the map. After the screen is destroyed, neither a
 * GPS fix nor a direct listener call may change the data.
 */
package com.lornetra.freeway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import cn.buaa.myhljgst.R;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.lornetra.freeway.ui.FreewayMapActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
	/**
	 * This is set in the test before any fix is simulated, and fix relies on it.
	 */
	private ShadowLocationManager locations;

	private void fix(double lat, double lng) {
		// Advancing the clock 1500 ms before each fix makes each fix's timestamps later than the
		// previous fix's.
		ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		l.setAccuracy(8);
		l.setTime(System.currentTimeMillis());
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		locations.simulateLocation(l);
		// Idling the main looper delivers the simulated fix to listeners before the caller makes
		// its assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void mapShowsDotsAndTrafficAndCentresOnFirstFixOnly() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		ActivityController<FreewayMapActivity> screen = Robolectric.buildActivity(FreewayMapActivity.class).setup();
		BaiduMap map = ((MapView) screen.get().findViewById(R.id.bmapView)).getMap();
		assertEquals(130, map.getOverlays().size());
		DotOptions first = (DotOptions) map.getOverlays().get(0);
		assertEquals(48.542594, first.getCenter().latitude, 1e-9);
		assertEquals(126.524698, first.getCenter().longitude, 1e-9);
		assertTrue(map.isTrafficEnabled());
		assertTrue(map.isMyLocationEnabled());

		// First fix: the location data takes this position and accuracy 8, and the map is centred
		// on 45.75, 126.63.
		fix(45.75, 126.63);
		assertEquals(45.75, map.getLocationData().latitude, 1e-9);
		assertEquals(8, map.getLocationData().accuracy, 1e-6);
		MapStatusUpdate centre = map.getMapStatus();
		assertEquals(45.75, centre.getTarget().latitude, 1e-9);
		assertEquals(126.63, centre.getTarget().longitude, 1e-9);
		fix(46.5, 127.5);
		assertEquals(127.5, map.getLocationData().longitude, 1e-9);
		// The second fix updates the longitude, but the map status must stay the very same object,
		// so the map was not recentred.
		assertSame(centre, map.getMapStatus());

		screen.pause().stop().destroy();
		assertFalse(map.isMyLocationEnabled());
		MyLocationData last = map.getLocationData();
		fix(47.0, 128.0);
		// The activity's own listener is called directly after destroy; the assertSame check shows
		// this call was ignored too.
		screen.get().myListener.onReceiveLocation(new BDLocation(47.0, 128.0, 5));
		assertSame(last, map.getLocationData());
	}
}
