/*
 * Passes the spot_hailin name and text string resources to ScenicSpotActivity, which shows them.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class HailinActivity extends ScenicSpotActivity {

	public HailinActivity() {
		super(R.string.spot_hailin, R.string.spot_hailin_text);
	}
}
