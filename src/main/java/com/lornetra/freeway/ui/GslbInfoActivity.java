/*
 * Hosts two tabs through TabFrame, one starting SfzActivity and one FwqActicity, and switches them
 * from a radio group while changing the title text. The "value" extra is kept in the static xzgs,
 * so it lives beyond this instance and every instance overwrites it. prepareIntent must run before
 * setupIntent, which adds tabs using the intents it builds, and setupIntent sets mTabHost before
 * onCreate selects the first tab.
 */
package com.lornetra.freeway.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.uiframe.TabFrame;

/**
 * 收费站/服务区快览
 */
public class GslbInfoActivity extends TabFrame{
	public static final String TAB_TAG_FIRST = "tab_tag_0";
	public static final String TAB_TAG_SECOND = "tab_tag_1";
	
	/**
	 * Static and updated on every radio change, so it holds the last selected tag across
	 * instances.
	 */
	public static String CurrentTabTag = TAB_TAG_FIRST;
	public static String xzgs;

	private TextView titleTv;
	private Intent m0Intent;
	private Intent m1Intent;
	private TabHost mTabHost;
	private RadioGroup mainTab;
	private RadioButton rb0,rb1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gsfwinfo);
		Intent intent = getIntent();
		xzgs = intent.getStringExtra("value");
		mainTab = (RadioGroup) findViewById(R.id.main_tab);
		mainTab.setOnCheckedChangeListener(this);
		rb0 = (RadioButton) findViewById(R.id.radio_button0);
		rb1 = (RadioButton) findViewById(R.id.radio_button1);
		titleTv = (TextView) findViewById(R.id.title_text);
		ImageView im = (ImageView) findViewById(R.id.title_back);
		im.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				GslbInfoActivity.this.finish();
			}
		});
		prepareIntent();
		setupIntent();
		// Selecting here does not fire onCheckedChanged, so the title starts as the layout text.
		mTabHost.setCurrentTabByTag(TAB_TAG_FIRST);
	}
	
	@Override
	public void prepareIntent() {
		m0Intent = new Intent(this, SfzActivity.class);
		m1Intent = new Intent(this, FwqActicity.class);
	}
	
	@Override
	public void setupIntent() {
		this.mTabHost = getTabHost();
		this.mTabHost.addTab(buildTabSpec(this.mTabHost, TAB_TAG_FIRST, R.string.sf, R.drawable.a2gdn_r6_c,m0Intent));
		this.mTabHost.addTab(buildTabSpec(this.mTabHost, TAB_TAG_SECOND,R.string.fw,R.drawable.a2gdn_r6_c, m1Intent));
	}
	
	@Override
	public void onChangeEvent(String tab, String dstTab) {
		// Only passes the change on to TabFrame.
		super.onChangeEvent(tab, dstTab);
	}

	@Override
	public void onCheckedChanged(int id) {
		// Ids other than the two radio buttons change nothing.
		switch (id) {
		case R.id.radio_button0:
			this.mTabHost.setCurrentTabByTag(TAB_TAG_FIRST);
			GslbInfoActivity.CurrentTabTag = TAB_TAG_FIRST;
			this.titleTv.setText("收费站快览");
			break;
		case R.id.radio_button1:
			this.mTabHost.setCurrentTabByTag(TAB_TAG_SECOND);
			GslbInfoActivity.CurrentTabTag = TAB_TAG_SECOND;
			this.titleTv.setText("服务区快览");
			break;
		}
	}

	@Override
	public void close() {
		// Ends this activity, and with it the tabs it hosts.
		GslbInfoActivity.this.finish();
	}
}
