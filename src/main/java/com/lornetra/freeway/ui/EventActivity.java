/*
 * Fetches a page over HTTP with a timeout of 10000 when created and shows the text that
 * HtmlService extracts from it in a single TextView; a failed request only shows a toast. Back
 * needs two presses within two seconds to finish the activity.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import cn.buaa.myhljgst.R;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.lornetra.freeway.connect.http.HtmlService;

/**
 * 突发事件页面
 * 
 */
public class EventActivity extends Activity {
	private TextView textView;
	private AbHttpUtil mAbHttpUtil = null;
	private long waitTime = 2000;
	private long touchTime = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event);

		textView = (TextView) findViewById(R.id.textView);
		// 实例化HttpUtil 
		mAbHttpUtil = AbHttpUtil.getInstance(this);
		//设置超时时间
		mAbHttpUtil.setTimeout(10000);

		// The request runs once per creation with no retry, and the onStart and onFinish callbacks
		// do nothing.
		mAbHttpUtil.get("http://www.freeway-info.example//zmjl/ts/current.ashx",
				new AbStringHttpResponseListener() {

					@Override
					public void onSuccess(int statusCode, String content) {
						System.out.println("-----");
						// If extraction throws, the stack trace is printed and the text view keeps
						// its previous content.
						try {
							textView.setText(HtmlService.getText(content));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish() {

					}

					@Override
					public void onFailure(int statusCode, String content,
							Throwable error) {
						Toast.makeText(EventActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
					}
				});

	}
	/**
	 * 监听物理按键,只监听返回按键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			long currentTime = System.currentTimeMillis();
			// A press at least two seconds after the last recorded one records its time and warns;
			// the very first press also does this because touchTime starts at zero. A press inside
			// that window finishes the activity.
			if ((currentTime - touchTime) >= waitTime) {
				Toast.makeText(this, "再按一次返回键退出高速通", Toast.LENGTH_SHORT).show();
				touchTime = currentTime;
			} else {
				finish();
			}
			flag=true;
		} else {
			flag=super.onKeyDown(keyCode, event);
		}

		return flag;

	}
}
