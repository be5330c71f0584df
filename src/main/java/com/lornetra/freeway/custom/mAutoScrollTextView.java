/*
 * A TextView that forces itself onto one line and scrolls its text as an endless marquee; each of
 * the three constructors runs the same setup.
 */
package com.lornetra.freeway.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行循环滚动的文字
 */
public class mAutoScrollTextView extends TextView {

	public mAutoScrollTextView(Context context) {
		super(context);
		init();
	}

	public mAutoScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public mAutoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		// A limit of -1 makes the marquee repeat forever instead of stopping after a fixed number
		// of passes.
		setMarqueeRepeatLimit(-1);
	}

	// 跑马灯只在获得焦点时滚动，始终当作有焦点
	@Override
	public boolean isFocused() {
		return true;
	}
}
