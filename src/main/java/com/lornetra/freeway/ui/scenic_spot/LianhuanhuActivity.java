/*
 * Passes the spot_lianhuanhu name and text string resources to ScenicSpotActivity, which shows
 * them on screen.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class LianhuanhuActivity extends ScenicSpotActivity {

	public LianhuanhuActivity() {
		super(R.string.spot_lianhuanhu, R.string.spot_lianhuanhu_text);
	}
}
