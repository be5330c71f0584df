/*
 * Passes the spot_heixiazi name and text string resources to ScenicSpotActivity, which shows them.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class HeixiaziActivity extends ScenicSpotActivity {

	public HeixiaziActivity() {
		super(R.string.spot_heixiazi, R.string.spot_heixiazi_text);
	}
}
