/*
 * A base for a tab screen switched by a radio group. The group's change callback is forwarded to a
 * one-argument onCheckedChanged that subclasses implement. buildTabSpec makes a tab from a tag, a
 * label, an icon and an intent, and onChangeEvent switches tabs by tag.
 */
package com.lornetra.freeway.uiframe;

import android.app.TabActivity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TabHost;

/**
 * 底部单选按钮切换的Tab框架
 */
@SuppressWarnings("deprecation")
public abstract class TabFrame extends TabActivity implements RadioGroup.OnCheckedChangeListener {

	/** 准备各Tab的Intent */
	public abstract void prepareIntent();

	/** 把Intent装入TabHost */
	public abstract void setupIntent();

	public abstract void close();

	public abstract void onCheckedChanged(int checkedId);

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Drops the group argument, so subclasses see only the id of the newly checked button.
		onCheckedChanged(checkedId);
	}

	protected TabHost.TabSpec buildTabSpec(TabHost tabHost, String tag, int resLabel,
			int resIcon, Intent content) {
		// The label string and icon drawable are resolved from resources now, when the spec is
		// built.
		return tabHost.newTabSpec(tag)
				.setIndicator(getString(resLabel), getResources().getDrawable(resIcon))
				.setContent(content);
	}

	/** 切换到dstTab */
	public void onChangeEvent(String tab, String dstTab) {
		getTabHost().setCurrentTabByTag(dstTab);
	}
}
