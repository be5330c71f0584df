/*
 * Stand-in for Baidu location's BDLocationListener, written for this app: told of each fix
 * by LocationClient.
 */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
