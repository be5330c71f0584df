/*
 * Stand-in for Baidu map's OverlayOptions, written for this app: the base of what
 * BaiduMap.addOverlay takes.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
