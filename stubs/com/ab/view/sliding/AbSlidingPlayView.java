/*
 * Stand-in for AndBase's AbSlidingPlayView, written for this app: a ViewFlipper that shows the
 * views added to it one at a time; startPlay() sets it cycling through them.
 */
package com.ab.view.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class AbSlidingPlayView extends ViewFlipper {

	public AbSlidingPlayView(Context context) {
		super(context);
	}

	public AbSlidingPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startPlay() {
		setFlipInterval(3000);
		startFlipping();
	}
}
