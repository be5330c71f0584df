/*
 * Shows one full-size picture whose address arrives in the "url" extra. The picture is loaded
 * through the shared image loader with the app's display options, and tapping back closes the
 * screen.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.util.Constant;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 大图页面（爆料图片、监控画面），extra "url" 为图片地址
 */
public class MonitorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_monitor);
		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ImageView image = (ImageView) findViewById(R.id.imageView_monitor);
		// This relies on the loader having been initialised in MyApplication.onCreate; the loader
		// then fills the view once the picture has loaded.
		ImageLoader.getInstance().displayImage(getIntent().getStringExtra("url"), image, Constant.options());
	}
}
