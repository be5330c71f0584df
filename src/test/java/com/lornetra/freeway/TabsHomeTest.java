/*
 * Drives the four-tab launcher and the screens it leads to under Robolectric, with AppHost.standIn
 * run before each test. Tests pick a tab by clicking its radio button and start that tab's
 * activity through AppHost. They check what arrives (ticker, slides, events text, list rows) by
 * polling with AppHost.waitFor. They check where clicks lead by reading started intents from the
 * Robolectric shadows.
 */
package com.lornetra.freeway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

import com.ab.view.sliding.AbSlidingPlayView;
import com.lornetra.freeway.ui.*;
import com.lornetra.freeway.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsHomeTest {
	private static final String NEWS = "全省高速公路今日通行正常。哈同高速宾县至方正段路面修补，单车道通行；京哈高速拉林河大桥有团雾，请减速慢行。";
	private static final String EVENTS = "突发事件：G1011哈同高速K32处两车追尾，占用超车道，现场正在处置。G1京哈高速拉林河大桥团雾，能见度低于100米。";
	private static final String HINT = "再按一次返回键退出高速通";
	private static final String FAILED = "网络连接失败";

	@Before
	public void setUp() {
		AppHost.standIn();
	}

	/**
	 * Builds the tab screen through setup() so its views exist, then clicks the given radio button
	 * to switch tabs.
	 */
	private static TabMainActivity tab(int radio) {
		TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		tabs.findViewById(radio).performClick();
		return tabs;
	}

	private static void assertOpened(Activity from, Class<?> screen, int flag) {
		// getNextStartedActivity takes the oldest unread started intent off the queue. Calls in
		// order therefore check each click's intent once. This throws a NullPointerException if
		// nothing was started.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		// A missing extra reads as 0. An expected flag of 0 therefore also passes for an intent
		// without a "flag" extra.
		assertEquals(flag, next.getIntExtra("flag", 0));
	}

	private static Dialog loading(Activity screen) {
		// Dialogs are matched by the activity their context wraps. The first match is returned, or
		// null if no dialog shown so far belongs to this screen.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (((ContextWrapper) d.getContext()).getBaseContext() == screen) {
				return d;
			}
		}
		return null;
	}

	@Test
	public void radioButtonsSelectTheFourTabs() {
		TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		TabHost host = tabs.getTabHost();
		// The three arrays are parallel. Buttons 1, 2, 3 and 0 map to tags 1, 2, 4 and 0. Clicking
		// home last also proves the switch back from another tab.
		int[] radios = { R.id.radio_button1, R.id.radio_button2, R.id.radio_button3, R.id.radio_button0 };
		String[] tags = { "tab_tag_1", "tab_tag_2", "tab_tag_4", "tab_tag_0" };
		Class<?>[] screens = { EventActivity.class, ChuxingActivity.class, MyActivity.class, MainActivity.class };
		for (int i = 0; i < radios.length; i++) {
			tabs.findViewById(radios[i]).performClick();
			assertEquals(tags[i], host.getCurrentTabTag());
			// The static CurrentTabTag is checked as well as the TabHost, so both must follow
			// every click.
			assertEquals(tags[i], TabMainActivity.CurrentTabTag);
			Intent content = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
			assertEquals(screens[i].getName(), content.getComponent().getClassName());
		}
	}

	@Test
	public void homeShowsTickerAndSlidesAndOpensEachEntry() {
		MainActivity home = AppHost.startCurrentTab(tab(R.id.radio_button0));
		TextView ticker = home.findViewById(R.id.gundong);
		AbSlidingPlayView slides = home.findViewById(R.id.mAbSlidingPlayView);
		assertTrue(AppHost.waitFor(() -> ticker.length() > 0 && slides.getChildCount() > 0));
		assertEquals(NEWS, ticker.getText().toString());
		assertEquals(3, slides.getChildCount());
		// Flipping shows that startPlay was reached, not just that the slide views were added.
		assertTrue(slides.isFlipping());
		int[] entries = { R.id.shishilukuang, R.id.lukuangzixun, R.id.gaosufuwu, R.id.lvsejiashi,
				R.id.yantujingdian, R.id.longjiangtechan, R.id.jiaofeijisuan };
		Class<?>[] screens = { FreewayMapActivity.class, RoadListActivity.class, RoadListActivity.class,
				LsjsActivity.class, SceenicActivity.class, SpecialtyActivity.class, ChargeActivity.class };
		// The two RoadListActivity entries differ only by flag, 1 and 2. Flag 0 for the others
		// only means the extra is 0 or missing.
		int[] flags = { 0, 1, 2, 0, 0, 0, 0 };
		for (int i = 0; i < entries.length; i++) {
			home.findViewById(entries[i]).performClick();
			assertOpened(home, screens[i], flags[i]);
		}
	}

	@Test
	public void backPressedTwiceWithinTwoSecondsClosesHome() throws InterruptedException {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(HINT, ShadowToast.getTextOfLatestToast());
		// The toast is cleared, so the next hint check proves that a new toast appeared.
		ShadowToast.reset();
		// After 2.1 s the first press is older than two seconds. The second press counts as a
		// fresh first press: it shows the hint again and does not finish the activity.
		Thread.sleep(2100);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(HINT, ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		// A third press right after the second falls inside the two-second window, so the activity
		// finishes.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(home.isFinishing());
	}

	@Test
	public void eventsTabShowsEventsPage() {
		EventActivity events = AppHost.startCurrentTab(tab(R.id.radio_button1));
		TextView text = events.findViewById(R.id.textView);
		assertTrue(AppHost.waitFor(() -> text.length() > 0));
		assertEquals(EVENTS, text.getText().toString());
	}

	@Test
	public void travelTabOpensMonitoringPointsAndRoads() {
		ChuxingActivity travel = AppHost.startCurrentTab(tab(R.id.radio_button2));
		travel.findViewById(R.id.cxlk).performClick();
		assertOpened(travel, RoadListActivity.class, 1);
		travel.findViewById(R.id.jksp).performClick();
		// AppHost.start is handed the intent the click queued, and it gives back the running
		// points screen.
		JiankongActivity points = AppHost.start(shadowOf(travel).getNextStartedActivity());
		ListView list = points.findViewById(R.id.listView_jiankong);
		assertTrue(AppHost.waitFor(() -> list.getAdapter().getCount() > 0));
		assertEquals(3, list.getAdapter().getCount());
		// Row 1 is the second point. Its view is made from the adapter directly, with no recycled
		// view.
		TextView title = list.getAdapter().getView(1, null, list).findViewById(R.id.itemTitle1);
		assertEquals("亚布力服务区监控", title.getText().toString());
		shadowOf(list).performItemClick(1);
		Intent monitor = shadowOf(points).getNextStartedActivity();
		assertEquals(MonitorActivity.class.getName(), monitor.getComponent().getClassName());
		assertEquals("http://img.highway.example/images/jk_yabuli.png", monitor.getStringExtra("url"));
	}

	@Test
	public void failuresShowToastOrLeaveTheListEmpty() {
		// This sets the JVM's http.proxyPort property to 1 for the rest of this test, and the
		// events screen is then expected to show the FAILED toast.
		System.setProperty("http.proxyPort", "1");
		Robolectric.buildActivity(EventActivity.class).setup();
		assertTrue(AppHost.waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast())));
		// Constant.FINDJK is a mutable static that the screens read. It is saved here and put back
		// in finally, so later tests see the original operation name.
		String op = Constant.FINDJK;
		try {
			Constant.FINDJK = "noSuchOp";
			ShadowToast.reset();
			JiankongActivity faulted = Robolectric.buildActivity(JiankongActivity.class).setup().get();
			assertTrue(AppHost.waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast())));
			// The loading dialog must already exist here; loading returns null otherwise and this
			// line throws. Being hidden shows the failure path dismissed it.
			assertFalse(loading(faulted).isShowing());
			assertEquals(0, ((ListView) faulted.findViewById(R.id.listView_jiankong)).getCount());
			Constant.FINDJK = "findLk";
			JiankongActivity empty = Robolectric.buildActivity(JiankongActivity.class).setup().get();
			// This waits until the dialog has both been shown and been hidden. That is how the
			// test knows the request has finished before it reads the list.
			assertTrue(AppHost.waitFor(() -> loading(empty) != null && !loading(empty).isShowing()));
			assertEquals(0, ((ListView) empty.findViewById(R.id.listView_jiankong)).getCount());
			// showedToast checks every toast since the last reset. So the data-error text must not
			// have appeared at any point.
			assertFalse(ShadowToast.showedToast("数据异常，请退出界面重新进入！"));
		} finally {
			Constant.FINDJK = op;
		}
	}
}
