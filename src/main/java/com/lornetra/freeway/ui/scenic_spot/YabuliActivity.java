/*
 * Passes the spot_yabuli name and text string resources to ScenicSpotActivity, which shows them.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class YabuliActivity extends ScenicSpotActivity {

	public YabuliActivity() {
		super(R.string.spot_yabuli, R.string.spot_yabuli_text);
	}
}
