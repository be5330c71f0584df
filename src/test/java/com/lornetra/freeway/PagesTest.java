/*
 * Opens the scenic, specialty and plain text pages under Robolectric and checks what they show and
 * what they start. The scenic menu is tapped tile by tile against a parallel array of page
 * classes, then one page is opened to check its title and back button. On the specialty page a
 * tapped entry must expand while the others stay at three lines ending in an ellipsis. The plain
 * pages must each show their string resource somewhere in the window and close on back.
 */
package com.lornetra.freeway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.ui.AboutActivity;
import com.lornetra.freeway.ui.ChargeActivity;
import com.lornetra.freeway.ui.LsjsActivity;
import com.lornetra.freeway.ui.SceenicActivity;
import com.lornetra.freeway.ui.SpecialtyActivity;
import com.lornetra.freeway.ui.scenic_spot.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/**
	 * Depth-first search of the view tree for a TextView whose whole text equals the string; it
	 * returns at the first match and looks no further into a TextView's own children.
	 */
	private static boolean shows(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
			return true;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (shows(((ViewGroup) v).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The collapsed state is three lines ending in an ellipsis; expanded is checked as no
	 * ellipsize and more than three lines.
	 */
	private static void assertCollapsed(TextView tv) {
		assertEquals(TruncateAt.END, tv.getEllipsize());
		assertEquals(3, tv.getMaxLines());
	}

	@Test
	public void scenicTilesOpenTheirPages() {
		SceenicActivity menu = Robolectric.buildActivity(SceenicActivity.class).setup().get();
		// tiles[i] must open pages[i]: both arrays are kept in the same order, with the first tile
		// opening OtherActivity.
		int[] tiles = { R.id.beiji0, R.id.hailin0, R.id.heixiazi0, R.id.hutou0, R.id.jingpohu0, R.id.lianhuanhu0,
				R.id.jinlongshan0, R.id.yabuli0, R.id.lianhuaxinzhen0, R.id.xingkaihu0, R.id.qixing0, R.id.mingshan0,
				R.id.tangwanghe0, R.id.wudalianchi0 };
		Class<?>[] pages = { OtherActivity.class, HailinActivity.class, HeixiaziActivity.class, HutouActivity.class,
				JingpohuActivity.class, LianhuanhuActivity.class, JinlongshanActivity.class, YabuliActivity.class,
				LianhuaxinzhenActivity.class, XingkaihuActivity.class, QixingActivity.class, MingshanActivity.class,
				TangwangheActivity.class, WudalianchiActivity.class };
		Intent hailin = null;
		for (int i = 0; i < tiles.length; i++) {
			// performClick returns true only when a click listener ran.
			assertTrue(menu.findViewById(tiles[i]).performClick());
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(pages[i].getName(), next.getComponent().getClassName());
			// Keeps the intent from index 1, the hailin0 tile, so that page can be opened after
			// the loop.
			hailin = i == 1 ? next : hailin;
		}
		Activity page = AppHost.start(hailin);
		assertEquals("海林", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
		page.findViewById(R.id.title_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void specialtyTapExpandsItAndCollapsesTheOthers() {
		SpecialtyActivity a = Robolectric.buildActivity(SpecialtyActivity.class).setup().get();
		TextView first = a.findViewById(R.id.duanshumi);
		TextView second = a.findViewById(R.id.damaha);
		// Tapping the first entry and then the second must leave the second expanded and the first
		// collapsed again.
		first.performClick();
		second.performClick();
		assertNull(second.getEllipsize());
		assertTrue(second.getMaxLines() > 3);
		assertCollapsed(first);
		assertCollapsed(a.findViewById(R.id.liubian));
		// A second tap on the expanded entry collapses it.
		second.performClick();
		assertCollapsed(second);
		// The entry the second one collapsed opens again on its first tap.
		first.performClick();
		assertNull(first.getEllipsize());
	}

	@Test
	public void staticPagesShowAndCloseOnBack() {
		List<Class<? extends Activity>> pages = List.of(LsjsActivity.class, ChargeActivity.class, AboutActivity.class);
		// pages and texts are parallel: the page at index i must show the string resource at index
		// i.
		int[] texts = { R.string.lsjs_text, R.string.charge_text, R.string.about_text };
		for (int i = 0; i < texts.length; i++) {
			Activity a = Robolectric.buildActivity(pages.get(i)).setup().get();
			assertTrue(shows(a.getWindow().getDecorView(), a.getString(texts[i])));
			// Only the About page also shows a version line.
			if (a instanceof AboutActivity) {
				assertEquals("版本：1.0", ((TextView) a.findViewById(R.id.textView_version)).getText().toString());
			}
			a.findViewById(R.id.title_back).performClick();
			assertTrue(a.isFinishing());
		}
	}
}
