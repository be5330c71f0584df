/*
 * Passes the spot_jingpohu name and text string resources to ScenicSpotActivity, which shows them.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class JingpohuActivity extends ScenicSpotActivity {

	public JingpohuActivity() {
		super(R.string.spot_jingpohu, R.string.spot_jingpohu_text);
	}
}
