/*
 * Stand-in for Baidu map's MapStatusUpdate, written for this app: a move of the map to a
 * point (made by MapStatusUpdateFactory.newLatLng).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

	private final LatLng target;

	MapStatusUpdate(LatLng target) {
		this.target = target;
	}

	public LatLng getTarget() {
		return target;
	}
}
