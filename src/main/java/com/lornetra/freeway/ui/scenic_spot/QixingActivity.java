/*
 * Passes the spot_qixing name and text string resources to ScenicSpotActivity, which shows them.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class QixingActivity extends ScenicSpotActivity {

	public QixingActivity() {
		super(R.string.spot_qixing, R.string.spot_qixing_text);
	}
}
