/*
 * Turns an HTML string into its visible text, with leading and trailing whitespace trimmed.
 */
package com.lornetra.freeway.connect.http;

import android.text.Html;

public class HtmlService {

	/**
	 * 取网页的文字内容
	 */
	public static String getText(String html) {
		return Html.fromHtml(html).toString().trim();
	}
}
