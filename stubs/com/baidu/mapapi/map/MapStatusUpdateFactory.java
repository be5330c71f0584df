/*
 * Stand-in for Baidu map's MapStatusUpdateFactory, written for this app: makes the update
 * that centres the map on a point.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

	public static MapStatusUpdate newLatLng(LatLng latLng) {
		return new MapStatusUpdate(latLng);
	}
}
