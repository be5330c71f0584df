/*
 * A SimpleAdapter subclass that adds no behaviour of its own; it binds rows of string-keyed maps
 * to views just as SimpleAdapter does.
 */
package com.lornetra.freeway.adapter;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

public class OverwriteAdapter extends SimpleAdapter {

	public OverwriteAdapter(Context context, List<? extends Map<String, ?>> data,
			int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
