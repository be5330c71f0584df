/*
 * Checks the highway list, road detail and the two popup screens against the replies the service
 * gives in this setup, and how each screen fails. Operation names in Constant are swapped for an
 * unknown name to get a fault, and Constant.WSDL for a local port nothing is expected to answer on
 * to get a connection failure; restore() puts the four operation names back after every test. Rows
 * are built straight from each list's adapter. The visible icons of a road row are read as a
 * string of their 1-based slot numbers.
 */
package com.lornetra.freeway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.adapter.SjFwqAdapter;
import com.lornetra.freeway.ui.GslbInfoActivity;
import com.lornetra.freeway.ui.RoadInfoActivity;
import com.lornetra.freeway.ui.RoadListActivity;
import com.lornetra.freeway.ui.SjFwqActivity;
import com.lornetra.freeway.ui.heiheiActivity;
import com.lornetra.freeway.util.Constant;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoadTest {
	/**
	 * FAULT is the unknown operation name; NET is the toast expected for both a fault and an
	 * unreachable address, DATA for a reply the screen cannot use.
	 */
	private static final String FAULT = "noSuchOp", NET = "网络连接失败", DATA = "数据异常，请退出界面重新进入！";
	/**
	 * ICONS[i] is icon slot i + 1 in a road row; icons() reports slots by that number.
	 */
	private static final int[] ICONS = { R.id.img1_, R.id.img2_, R.id.img3_, R.id.img4_, R.id.img5_, R.id.img6_ };
	/**
	 * An instance field, filled when each test's instance is built and before the test changes
	 * Constant, so it holds the operation names restore() puts back.
	 */
	private final String[] ops = { Constant.FINDGS, Constant.FINDLK, Constant.FINDFWQXX, Constant.FINDXXBYID };

	@Before
	public void setUp() {
		AppHost.standIn();
	}

	@After
	public void restore() {
		Constant.FINDGS = ops[0];
		Constant.FINDLK = ops[1];
		Constant.FINDFWQXX = ops[2];
		Constant.FINDXXBYID = ops[3];
	}

	@Test
	public void highwayListShowsEveryNameWithIconAndOpensByFlag() {
		String[] names = { "G1011哈同高速", "G10绥满高速", "G1京哈高速" };
		int[] icons = { R.drawable.hatonggs, R.drawable.suimangs, R.drawable.jinghags };
		// flag 1 opens the list as road news with RoadInfoActivity behind each row; flag 2 opens
		// it as highway services with GslbInfoActivity behind them.
		RoadListActivity roads = start(RoadListActivity.class, "flag", 1);
		ListView list = roads.findViewById(R.id.listView);
		assertTrue(AppHost.waitFor(() -> list.getCount() == 3));
		assertEquals("路况资讯", text(roads.getWindow().getDecorView(), R.id.titlename));
		for (int i = 0; i < 3; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], text(row, R.id.itemTitle1));
			ImageView icon = row.findViewById(R.id.itemContent1);
			// getCreatedFromResId tells which drawable resource the row's image came from, checked
			// against icons[i].
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		// A null view is enough: performItemClick still calls the item-click listener with
		// position 0.
		list.performItemClick(null, 0, 0);
		assertOpens(roads, RoadInfoActivity.class, "value", names[0]);

		RoadListActivity services = start(RoadListActivity.class, "flag", 2);
		ListView list2 = services.findViewById(R.id.listView);
		assertTrue(AppHost.waitFor(() -> list2.getCount() == 3));
		assertEquals("高速服务", text(services.getWindow().getDecorView(), R.id.titlename));
		list2.performItemClick(null, 1, 0);
		assertOpens(services, GslbInfoActivity.class, "value", names[1]);
	}

	@Test
	public void roadInfoShowsSectionsIconsAndPopups() {
		RoadInfoActivity road = start(RoadInfoActivity.class, "value", "G1011哈同高速");
		View[] rows = rows(road);
		// Four sections are expected for this highway; the last one has its xrl part hidden.
		assertEquals(4, rows.length);
		assertEquals("哈尔滨", text(rows[0], R.id.itemTitle3));
		assertEquals("56\nkm", text(rows[0], R.id.itemContent));
		assertEquals("宾县", text(rows[1], R.id.itemTitle3));
		assertEquals("依兰", text(rows[3], R.id.itemTitle3));
		assertEquals(View.GONE, rows[3].findViewById(R.id.xrl).getVisibility());
		// Row 0 shows icon slots 1 and 3, row 1 slot 5, row 2 slot 6.
		assertEquals("13", icons(rows[0]));
		assertEquals("5", icons(rows[1]));
		assertEquals("6", icons(rows[2]));

		assertEquals("公共厕所：24小时开放|餐饮服务：中餐自助餐|超市购物：便利超市24小时|汽车维修：小修补胎充气|住宿服务：客房20间|充电服务：无(未启用)",
				popup(tap(road, rows[0], R.id.img1_, SjFwqActivity.class, "F11")));
		// Slot 6 on row 2 opens the service-area popup for F12; only the started intent is
		// checked.
		tap(road, rows[2], R.id.img6_, SjFwqActivity.class, "F12");
		// Slots 3 and 5 open event popups, each showing a single line.
		assertEquals("交通事件：K32处两车追尾，占用超车道，请减速慢行",
				popup(tap(road, rows[0], R.id.img3_, heiheiActivity.class, "E101")));
		assertEquals("施工事件：K120至K126路面修补，单车道通行",
				popup(tap(road, rows[1], R.id.img5_, heiheiActivity.class, "E102")));
	}

	@Test
	public void roadInfoEventIconsFollowTypeAndDirection() {
		RoadInfoActivity road = start(RoadInfoActivity.class, "value", "G10绥满高速");
		View[] rows = rows(road);
		assertEquals("14", icons(rows[0]));
		assertEquals("2", icons(rows[1]));
		assertEquals("6", icons(rows[2]));
		assertEquals("", icons(rows[3]));
		// On this highway event E202 sits in slot 4 and E201 in slot 2; only the started intents
		// are checked.
		tap(road, rows[0], R.id.img4_, heiheiActivity.class, "E202");
		tap(road, rows[1], R.id.img2_, heiheiActivity.class, "E201");
	}

	@Test
	public void highwayListFailures() {
		// The test expects nothing to answer on port 1 of the loopback address.
		Constant.WSDL = "http://127.0.0.1:1/x";
		start(RoadListActivity.class, "flag", 1);
		assertTrue(AppHost.waitFor(() -> NET.equals(ShadowToast.getTextOfLatestToast())));
		// After the failure the last dialog shown must no longer be showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Called again after WSDL was changed, before the fault case.
		AppHost.standIn();
		Constant.FINDGS = FAULT;
		RoadListActivity roads = start(RoadListActivity.class, "flag", 1);
		assertTrue(AppHost.waitFor(() -> NET.equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// A fault must leave the list empty.
		assertEquals(0, ((ListView) roads.findViewById(R.id.listView)).getCount());
	}

	@Test
	public void popupFaultsAndNetworkFailuresCloseThem() {
		Constant.FINDFWQXX = FAULT;
		Constant.FINDXXBYID = FAULT;
		// The first pass keeps the WSDL in force when the list is built, so the fault operation
		// names take effect; the second uses the dead port, and both popup types must finish with
		// the network toast in each pass.
		for (String wsdl : List.of(Constant.WSDL, "http://127.0.0.1:1/x")) {
			Constant.WSDL = wsdl;
			for (Class<? extends Activity> type : List.of(SjFwqActivity.class, heiheiActivity.class)) {
				// Reset so the toast read below comes from this popup and not the one before.
				ShadowToast.reset();
				Activity popup = start(type, "intentid", "F11");
				assertTrue(type.getSimpleName() + " " + wsdl, AppHost.waitFor(popup::isFinishing));
				assertEquals(NET, ShadowToast.getTextOfLatestToast());
			}
		}
	}

	@Test
	public void serviceAreaRowShorterThanItsColouredLabelShowsWhole() {
		// Built directly with one raw entry; the shown text must be the part before the full-width
		// comma, with no characters lost.
		SjFwqAdapter adapter = new SjFwqAdapter(RuntimeEnvironment.getApplication(), new String[] { "热水：有，状态：使用" });
		assertEquals("热水：有", text(adapter.getView(0, null, null), R.id.textview22));
	}

	@Test
	public void malformedRepliesShowDataError() {
		start(heiheiActivity.class, "intentid", "E999");
		assertTrue(AppHost.waitFor(() -> DATA.equals(ShadowToast.getTextOfLatestToast())));
		start(RoadInfoActivity.class, "value", "G999无此高速");
		// The road screen's data-error toast carries a leading 3 before the shared message.
		assertTrue(AppHost.waitFor(() -> ("3" + DATA).equals(ShadowToast.getTextOfLatestToast())));
	}

	private static <T extends Activity> T start(Class<T> type, String key, Object value) {
		Intent intent = new Intent();
		// Only Integer and String values are handled; any other type fails the String cast.
		if (value instanceof Integer) {
			intent.putExtra(key, (Integer) value);
		} else {
			intent.putExtra(key, (String) value);
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static View[] rows(Activity a) {
		ListView list = a.findViewById(R.id.mylist11);
		// Waits until an adapter is set, the sign the load has finished, then builds every row
		// from it.
		assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
		View[] rows = new View[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			rows[i] = list.getAdapter().getView(i, null, list);
		}
		return rows;
	}

	private static String icons(View row) {
		// For example, slots 1 and 3 visible give "13"; no visible slot gives the empty string.
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < ICONS.length; i++) {
			if (row.findViewById(ICONS[i]).getVisibility() == View.VISIBLE) {
				shown.append(i + 1);
			}
		}
		return shown.toString();
	}

	private static Intent assertOpens(Activity from, Class<?> target, String key, String value) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Takes the next started intent and checks its target class and one string extra.
		assertEquals(target.getName(), next.getComponent().getClassName());
		assertEquals(value, next.getStringExtra(key));
		return next;
	}

	private static Intent tap(Activity from, View row, int icon, Class<?> target, String id) {
		// The icon's click must start the popup with the given intentid.
		row.findViewById(icon).performClick();
		return assertOpens(from, target, "intentid", id);
	}

	private static String popup(Intent intent) {
		Activity popup = AppHost.start(intent);
		ListView list = popup.findViewById(R.id.mylist1);
		assertTrue(AppHost.waitFor(() -> list.getAdapter() != null));
		StringBuilder lines = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each line must be Spanned, since it carries colour spans.
			Spanned line = (Spanned) ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textview22)).getText();
			// The label and its colon blue, the rest black.
			for (ForegroundColorSpan c : line.getSpans(0, line.length(), ForegroundColorSpan.class)) {
				// Any colour other than black counts as the label's colour.
				boolean blue = c.getForegroundColor() != Color.BLACK;
				// The label span runs from 0 to just past the full-width colon and the black one
				// from there to the end; a four-character label, a colon at index 4 and an
				// 11-character line give 0 to 5 and 5 to 11.
				assertEquals(line + "", blue ? 0 : line.toString().indexOf('：') + 1, line.getSpanStart(c));
				assertEquals(line + "", blue ? line.toString().indexOf('：') + 1 : line.length(), line.getSpanEnd(c));
			}
			// Lines are joined with '|' between them, none before the first.
			lines.append(i > 0 ? "|" : "").append(line);
		}
		return lines.toString();
	}
}
