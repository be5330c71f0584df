/*
 * Passes the spot_jinlongshan name and text string resources to ScenicSpotActivity, which shows
 * them on screen.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class JinlongshanActivity extends ScenicSpotActivity {

	public JinlongshanActivity() {
		super(R.string.spot_jinlongshan, R.string.spot_jinlongshan_text);
	}
}
