/*
 * Hosts four tab screens (the main, event, trip and personal activities) inside a TabHost supplied
 * by TabFrame, and switches between them from a radio-button bar. onCreate copies several intent
 * extras into fields and wires the radio group. prepareIntent then builds the child intents and
 * setupIntent registers them as tabs, so the tabs exist before the first one is selected. The last
 * selected tag is kept in the static CurrentTabTag.
 */
package com.lornetra.freeway.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.uiframe.TabFrame;

/**
 * Tab界面
 */
public class TabMainActivity extends TabFrame implements RadioGroup.OnCheckedChangeListener {
	
	/**
	 * These tags are used both to register the tabs and to select them. The fourth tag's text is
	 * "tab_tag_4", so lookups should go through these constants rather than literals.
	 */
	public static final String TAB_TAG_FIRST = "tab_tag_0";
	public static final String TAB_TAG_SECOND = "tab_tag_1";
	public static final String TAB_TAG_THIRD = "tab_tag_2";
	public static final String TAB_TAG_FOUTH= "tab_tag_4";
	
	private TabHost mTabHost;

	private Intent m0Intent;
	private Intent m1Intent;
	private Intent m2Intent;
	
	private Intent mIntent;
	
	private RadioGroup mainTab;
	private RadioButton tabRadio0;
	private RadioButton tabRadio1;
	private RadioButton tabRadio2;
	private RadioButton tabRadio3;
	/**
	 * Because it is static, the selected tag is shared by all instances and outlives any one
	 * activity. It starts at the first tab and is changed only in onCheckedChanged.
	 */
	public static String CurrentTabTag = TAB_TAG_FIRST;
	public static TabMainActivity instance=null;
	private String biaozhi;
	private String biaozhi1;
	private Intent m3Intent;
	private String pw;
	private String nicheng;
	private String jiankong;
	
	private String user;
	
	private String gstotab;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 隐藏标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tab_main);
		
		/** 取intent值 */
		Intent intent = getIntent();
		biaozhi=intent.getStringExtra("biaozhi");
		biaozhi1=intent.getStringExtra("biaozhi1");
		nicheng=intent.getStringExtra("value");
		gstotab=intent.getStringExtra("gstotab");
		user=intent.getStringExtra("username");
		pw=intent.getStringExtra("password");
		jiankong=intent.getStringExtra("jiankong");
		
		mainTab = (RadioGroup) findViewById(R.id.main_tab);
		mainTab.setOnCheckedChangeListener(this);
		tabRadio0 = (RadioButton) findViewById(R.id.radio_button0);
		tabRadio1 = (RadioButton) findViewById(R.id.radio_button1);
		tabRadio2 = (RadioButton) findViewById(R.id.radio_button2);
		tabRadio3 = (RadioButton) findViewById(R.id.radio_button3);
		// prepareIntent must run first, because setupIntent passes m0Intent through m3Intent into
		// the tab specs.
		prepareIntent();
		setupIntent();
		// The first tab is shown at start by its tag; neither the radio group nor CurrentTabTag is
		// touched here.
		mTabHost.setCurrentTabByTag(TAB_TAG_FIRST);
	}

	/**
	 * 准备子Intent
	 */
	@Override
	public void prepareIntent() {
		m0Intent = new Intent(this, MainActivity.class);
		m1Intent = new Intent(this, EventActivity.class);
		m2Intent = new Intent(this, ChuxingActivity.class);
		m3Intent = new Intent(this, MyActivity.class);
	}

	@Override
	public void setupIntent() {
		
		// mTabHost is assigned only here, so setupIntent must run before any setCurrentTabByTag
		// call.
		mTabHost = getTabHost();
		// All four tabs share the same label string and icon; they differ only in tag and target
		// intent.
		mTabHost.addTab(buildTabSpec(mTabHost, TAB_TAG_FIRST, R.string.text1,
				R.drawable.a2gdn_r6_c, m0Intent));
		mTabHost.addTab(buildTabSpec(mTabHost, TAB_TAG_SECOND, R.string.text1,
				R.drawable.a2gdn_r6_c, m1Intent));
		mTabHost.addTab(buildTabSpec(mTabHost, TAB_TAG_THIRD, R.string.text1,
				R.drawable.a2gdn_r6_c, m2Intent));
		mTabHost.addTab(buildTabSpec(mTabHost, TAB_TAG_FOUTH, R.string.text1,
				R.drawable.a2gdn_r6_c, m3Intent));
	}

	@Override
	public void onCheckedChanged(int checkedId) {
		// Each radio button id maps to one tag. The TabHost switch and the CurrentTabTag update
		// happen together, and an unmatched id changes nothing.
		switch (checkedId) {
		case R.id.radio_button0:
			mTabHost.setCurrentTabByTag(TAB_TAG_FIRST);
			CurrentTabTag = TAB_TAG_FIRST;
			break;
		case R.id.radio_button1:
			mTabHost.setCurrentTabByTag(TAB_TAG_SECOND);
			CurrentTabTag = TAB_TAG_SECOND;
			break;
		case R.id.radio_button2:
			mTabHost.setCurrentTabByTag(TAB_TAG_THIRD);
			CurrentTabTag = TAB_TAG_THIRD;
			break;
		case R.id.radio_button3:
			mTabHost.setCurrentTabByTag(TAB_TAG_FOUTH);
			CurrentTabTag = TAB_TAG_FOUTH;
			break;
		}
	}
	
	@Override
	public void onChangeEvent(String TAB, String dstTAB) {
		// Only passes the event up to TabFrame.
		super.onChangeEvent(TAB, dstTAB);
	}

	@Override
	public void close() {
		finish();
	}
		
}
