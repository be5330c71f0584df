/*
 * Shows the green-driving screen from a static layout, with a back image that finishes the
 * activity; no data is loaded.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.buaa.myhljgst.R;

/**
 * 绿色驾驶页面
 */
public class LsjsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lsjs);
		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
