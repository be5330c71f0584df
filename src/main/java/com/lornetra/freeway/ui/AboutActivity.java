/*
 * Shows the about screen: tapping the back image closes it, and a text view shows the installed
 * app's version name, read from the package manager.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

/**
 * 关于我们页面
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView versionTv = (TextView) findViewById(R.id.textView_version);
		// If the lookup throws NameNotFoundException, the version text keeps whatever the layout
		// gave it, and only the stack trace is printed.
		try {
			versionTv.setText("版本：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
