/*
 * Stand-in for Baidu map's BaiduMap, written for this app: keeps what it is given (overlays,
 * location data, traffic and my-location switches, the location configuration and the last
 * status it was moved to), with plain getters so tests can look.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	private final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	private boolean myLocationEnabled;
	private boolean trafficEnabled;
	private MyLocationConfiguration configuration;
	private MyLocationData locationData;
	private MapStatusUpdate mapStatus;

	BaiduMap() {
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	public List<OverlayOptions> getOverlays() {
		return overlays;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocationEnabled;
	}

	public void setTrafficEnabled(boolean enabled) {
		trafficEnabled = enabled;
	}

	public boolean isTrafficEnabled() {
		return trafficEnabled;
	}

	// the name is spelled as the app calls it
	public void setMyLocationConfigeration(MyLocationConfiguration config) {
		configuration = config;
	}

	public MyLocationConfiguration getMyLocationConfiguration() {
		return configuration;
	}

	public void setMyLocationData(MyLocationData data) {
		locationData = data;
	}

	public MyLocationData getLocationData() {
		return locationData;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		mapStatus = update;
	}

	public MapStatusUpdate getMapStatus() {
		return mapStatus;
	}
}
