/*
 * Stand-in for Baidu map's BitmapDescriptor, written for this app: a marker icon. The app
 * only passes null, so it holds nothing.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
