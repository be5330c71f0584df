/*
 * Passes the spot_wudalianchi name and text string resources to ScenicSpotActivity, which shows
 * them on screen.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class WudalianchiActivity extends ScenicSpotActivity {

	public WudalianchiActivity() {
		super(R.string.spot_wudalianchi, R.string.spot_wudalianchi_text);
	}
}
