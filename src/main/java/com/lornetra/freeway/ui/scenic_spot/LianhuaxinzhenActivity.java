/*
 * Passes the spot_lianhuaxinzhen name and text string resources to ScenicSpotActivity, which shows
 * them on screen.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class LianhuaxinzhenActivity extends ScenicSpotActivity {

	public LianhuaxinzhenActivity() {
		super(R.string.spot_lianhuaxinzhen, R.string.spot_lianhuaxinzhen_text);
	}
}
