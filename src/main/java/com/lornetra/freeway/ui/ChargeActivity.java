/*
 * Displays the activity_shoufei layout and does nothing else but finish when the back image in the
 * title bar is tapped, returning to whichever screen started it.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.buaa.myhljgst.R;

/**
 * 缴费条款页面
 *
 */
public class ChargeActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_shoufei);
		ImageView im=(ImageView) findViewById(R.id.title_back);
		im.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

	}

}
