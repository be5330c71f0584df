/*
 * Returns the path of the device's primary external storage directory as a string.
 */
package com.lornetra.freeway.util;

import android.os.Environment;

public class Tools {

	/**
	 * 存储卡根目录
	 */
	public static String getSDPath() {
		return Environment.getExternalStorageDirectory().getPath();
	}
}
