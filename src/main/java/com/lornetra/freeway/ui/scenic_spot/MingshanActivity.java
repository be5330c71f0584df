/*
 * Passes the spot_mingshan name and text string resources to ScenicSpotActivity, which shows them.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class MingshanActivity extends ScenicSpotActivity {

	public MingshanActivity() {
		super(R.string.spot_mingshan, R.string.spot_mingshan_text);
	}
}
