/*
 * Passes the spot_xingkaihu name and text string resources to ScenicSpotActivity, which shows them
 * on screen.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class XingkaihuActivity extends ScenicSpotActivity {

	public XingkaihuActivity() {
		super(R.string.spot_xingkaihu, R.string.spot_xingkaihu_text);
	}
}
