/*
 * Menu screen with two image buttons: one opens JiankongActivity, and the other opens
 * RoadListActivity with the integer extra flag set to 1. The back key is intercepted so that
 * leaving needs two presses close together.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

/**
 * 出行服务页面
 * 
 */
public class ChuxingActivity extends Activity
{
	private ImageView jksp;
	private ImageView cxlk;
	private long waitTime = 2000;
	private long touchTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chuxing);
		initView();
	}

	private void initView()
	{
		jksp = (ImageView) findViewById(R.id.jksp);
		cxlk = (ImageView) findViewById(R.id.cxlk);

		jksp.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent();
				intent.setClass(ChuxingActivity.this, JiankongActivity.class);
				startActivity(intent);
			}
		});

		cxlk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent(ChuxingActivity.this,
						RoadListActivity.class);
				intent.putExtra("flag", 1);
				startActivity(intent);
			}
		});
	}

	/**
	 * 监听物理按键,只监听返回按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{

			long currentTime = System.currentTimeMillis();
			// touchTime starts at zero, so the first press always shows the toast. After a press
			// at time t, a second press at t+1500 ms finishes the activity, while one at t+2500 ms
			// shows the toast again and restarts the window.
			if ((currentTime - touchTime) >= waitTime)
			{
				Toast.makeText(this, "再按一次返回键退出高速通", Toast.LENGTH_SHORT)
						.show();
				touchTime = currentTime;
			}
			else
			{
				finish();
			}
			// Back is always reported as handled, so the default back behaviour never runs.
			flag = true;
		}
		else
		{
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;

	}

}
