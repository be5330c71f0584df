/*
 * Passes the spot_other name and text string resources to ScenicSpotActivity, which shows them on
 * screen.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

/**
 * 北极村（漠河），景点页的 beiji 块
 */
public class OtherActivity extends ScenicSpotActivity {

	public OtherActivity() {
		super(R.string.spot_other, R.string.spot_other_text);
	}
}
