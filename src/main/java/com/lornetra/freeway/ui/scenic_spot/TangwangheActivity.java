/*
 * Passes the spot_tangwanghe name and text string resources to ScenicSpotActivity, which shows
 * them on screen.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class TangwangheActivity extends ScenicSpotActivity {

	public TangwangheActivity() {
		super(R.string.spot_tangwanghe, R.string.spot_tangwanghe_text);
	}
}
