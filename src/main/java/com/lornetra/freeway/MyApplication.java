/*
 * Sets up the image loader once for the whole process, with default settings, before any screen
 * asks it to show a picture.
 */
package com.lornetra.freeway;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// 初始化图片加载器，各界面都用它显示网络图片
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
