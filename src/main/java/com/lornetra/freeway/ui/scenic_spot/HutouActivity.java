/*
 * Passes the spot_hutou name and text string resources to ScenicSpotActivity, which shows them.
 */
package com.lornetra.freeway.ui.scenic_spot;

import cn.buaa.myhljgst.R;

public class HutouActivity extends ScenicSpotActivity {

	public HutouActivity() {
		super(R.string.spot_hutou, R.string.spot_hutou_text);
	}
}
