/*
 * Shows a menu of scenic spots, makes each entry's background partly transparent, and opens one
 * detail activity per entry. onCreate sets the alpha on each listed view and wires the back image
 * to finish the screen. Each public method has the public void name(View) form that a layout's
 * android:onClick attribute calls; none of them is called from this class. Each method builds an
 * explicit Intent with no extras or flags for one scenic-spot activity.
 */
package com.lornetra.freeway.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.ui.scenic_spot.HailinActivity;
import com.lornetra.freeway.ui.scenic_spot.HeixiaziActivity;
import com.lornetra.freeway.ui.scenic_spot.HutouActivity;
import com.lornetra.freeway.ui.scenic_spot.JingpohuActivity;
import com.lornetra.freeway.ui.scenic_spot.JinlongshanActivity;
import com.lornetra.freeway.ui.scenic_spot.LianhuanhuActivity;
import com.lornetra.freeway.ui.scenic_spot.LianhuaxinzhenActivity;
import com.lornetra.freeway.ui.scenic_spot.MingshanActivity;
import com.lornetra.freeway.ui.scenic_spot.OtherActivity;
import com.lornetra.freeway.ui.scenic_spot.QixingActivity;
import com.lornetra.freeway.ui.scenic_spot.TangwangheActivity;
import com.lornetra.freeway.ui.scenic_spot.WudalianchiActivity;
import com.lornetra.freeway.ui.scenic_spot.XingkaihuActivity;
import com.lornetra.freeway.ui.scenic_spot.YabuliActivity;

public class SceenicActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ytjdmain);

		View view = findViewById(R.id.beiji0);
		// Drawable alpha runs from 0 (invisible) to 255 (opaque), so 130 leaves about 130/255 ≈
		// 51% opacity. Each listed view needs a background in the layout, because getBackground()
		// otherwise returns null.
		view.getBackground().setAlpha(130);

		// view2 is reused for every remaining id; the order of these calls has no effect, since
		// each touches only its own view's background.
		View view2 = findViewById(R.id.hailin0);
		view2.getBackground().setAlpha(130);

		view2 = findViewById(R.id.heixiazi0);
		view2.getBackground().setAlpha(130);

		view2 = findViewById(R.id.hutou0);
		view2.getBackground().setAlpha(130);

		view2 = findViewById(R.id.jingpohu0);
		view2.getBackground().setAlpha(130);

		view2 = findViewById(R.id.lianhuanhu0);
		view2.getBackground().setAlpha(130);

		view2 = findViewById(R.id.jinlongshan0);
		view2.getBackground().setAlpha(130);

		view2 = findViewById(R.id.yabuli0);
		view2.getBackground().setAlpha(130);

		view2 = findViewById(R.id.lianhuaxinzhen0);
		view2.getBackground().setAlpha(130);

		view2 = findViewById(R.id.xingkaihu0);
		view2.getBackground().setAlpha(130);
		
		view2 = findViewById(R.id.qixing0);
		view2.getBackground().setAlpha(130);
		
		view2 = findViewById(R.id.mingshan0);
		view2.getBackground().setAlpha(130);
		
		view2 = findViewById(R.id.tangwanghe0);
		view2.getBackground().setAlpha(130);
		
		view2 = findViewById(R.id.wudalianchi0);
		view2.getBackground().setAlpha(130);

		// The cast requires title_back to be an ImageView in activity_ytjdmain.
		ImageView im = (ImageView) findViewById(R.id.title_back);
		im.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SceenicActivity.this.finish();
			}
		});
	}

	/**
	 * Unlike the other entries, beiji has no dedicated class and opens OtherActivity. The View
	 * argument is ignored here and in every method below.
	 */
	public void beijiActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, OtherActivity.class);
		startActivity(intent);
	}

	/**
	 * The intent carries no data, so the target screen must work without input from this menu;
	 * pressing back there returns here.
	 */
	public void hailinActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, HailinActivity.class);
		startActivity(intent);
	}

	public void wudalianchiActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, WudalianchiActivity.class);
		startActivity(intent);
	}

	public void lianhuanhuActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, LianhuanhuActivity.class);
		startActivity(intent);
	}

	public void jinlongshanActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, JinlongshanActivity.class);
		startActivity(intent);
	}

	public void yabuliActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, YabuliActivity.class);
		startActivity(intent);
	}

	public void jingpohuActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, JingpohuActivity.class);
		startActivity(intent);
	}

	public void lianhuaxinzhenActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, LianhuaxinzhenActivity.class);
		startActivity(intent);
	}

	public void xingkaihuActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, XingkaihuActivity.class);
		startActivity(intent);
	}

	public void hutouActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, HutouActivity.class);
		startActivity(intent);
	}

	public void qixingActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, QixingActivity.class);
		startActivity(intent);
	}
	
	public void mingshanActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, MingshanActivity.class);
		startActivity(intent);
	}

	public void heixiaziActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, HeixiaziActivity.class);
		startActivity(intent);
	}

	/**
	 * To add a scenic spot, give its view an alpha call in onCreate and a method of this form
	 * naming the new activity.
	 */
	public void tangwangheActivity(View v) {
		Intent intent = new Intent();
		intent.setClass(this, TangwangheActivity.class);
		startActivity(intent);
	}
}
