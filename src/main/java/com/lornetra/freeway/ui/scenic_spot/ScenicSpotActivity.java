/*
 * Builds one shared screen for every spot page. Each subclass's no-argument constructor fixes two
 * string resource ids, and onCreate puts them into the title and body text views of a common
 * layout.
 */
package com.lornetra.freeway.ui.scenic_spot;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

/**
 * 景点介绍页面：子类给出景点名称和介绍文字的字符串资源
 */
public abstract class ScenicSpotActivity extends Activity {

	private final int nameRes;
	private final int textRes;

	/**
	 * Android creates each subclass through its public no-argument constructor, which must pass
	 * both ids here; they are therefore set before onCreate runs.
	 */
	protected ScenicSpotActivity(int nameRes, int textRes) {
		this.nameRes = nameRes;
		this.textRes = textRes;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scenic_spot);
		((TextView) findViewById(R.id.title_text)).setText(nameRes);
		((TextView) findViewById(R.id.textView_spot)).setText(textRes);
		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
