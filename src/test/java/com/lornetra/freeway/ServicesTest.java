/*
 * Checks the highway services screen for G10: its two radio buttons switching tabs, the
 * toll-station and service-area lists each tab shows, and the detail screens opened from them with
 * their weather line. Each list item is a map whose itemTitle entry is read, and detail intents
 * carry the place name as value and the highway as gaosu. The last test covers an empty reply and,
 * by swapping two operation names in Constant, a failing call, putting them back in finally.
 */
package com.lornetra.freeway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.ui.FwqActicity;
import com.lornetra.freeway.ui.FwqxqActivity;
import com.lornetra.freeway.ui.GslbInfoActivity;
import com.lornetra.freeway.ui.SfzActivity;
import com.lornetra.freeway.ui.SfzXqActivity;
import com.lornetra.freeway.util.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	private static final String G10 = "G10绥满高速";

	@Before
	public void setUp() {
		AppHost.standIn();
	}

	/**
	 * Builds the services screen with G10 as value; its tabs are reached through
	 * AppHost.startCurrentTab.
	 */
	private static GslbInfoActivity services() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), GslbInfoActivity.class).putExtra("value", G10);
		return Robolectric.buildActivity(GslbInfoActivity.class, i).setup().get();
	}

	private static Intent detail(Class<?> type, String value, String gaosu) {
		return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("value", value).putExtra("gaosu", gaosu);
	}

	private static List<Object> titles(ListView list) {
		List<Object> t = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// Each item must be a Map; its itemTitle value is collected in list order.
			t.add(((Map<?, ?>) list.getItemAtPosition(i)).get("itemTitle"));
		}
		return t;
	}

	private static String text(SfzXqActivity a, int... ids) {
		StringBuilder sb = new StringBuilder();
		for (int id : ids) {
			// Every text gets a '|' after it, so two empty fields read as "||".
			sb.append(((TextView) a.findViewById(id)).getText()).append('|');
		}
		return sb.toString();
	}

	/** The detail screen the tab started, for that name on G10. */
	private static Intent assertOpens(Activity tab, Class<?> detail, String name) {
		Intent next = shadowOf(tab).getNextStartedActivity();
		assertEquals(detail.getName(), next.getComponent().getClassName());
		assertEquals(name, next.getStringExtra("value"));
		assertEquals(G10, next.getStringExtra("gaosu"));
		return next;
	}

	private static void assertEntry(FwqxqActivity a, int id, String line) {
		Spanned s = (Spanned) ((TextView) a.findViewById(id)).getText();
		// Runs of whitespace collapse to one space before comparing, and the first character must
		// carry the colour 0xFF0000CD.
		assertEquals(line, s.toString().replaceAll("\\s+", " ").trim());
		assertEquals(0xFF0000CD, s.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor());
	}

	@Test
	public void tollStationTabListsStationsAndOpensDetailWithWeather() {
		SfzActivity tab = AppHost.startCurrentTab(services());
		ListView list = tab.findViewById(R.id.shoufeizhan);
		assertTrue(AppHost.waitFor(() -> list.getCount() == 3));
		assertEquals(List.of("牡丹江西收费站", "海林收费站", "亚布力收费站"), titles(list));
		// Position 2 is the third station in the list.
		list.performItemClick(null, 2, 2);
		Intent next = assertOpens(tab, SfzXqActivity.class, "亚布力收费站");

		SfzXqActivity xq = AppHost.start(next);
		TextView weather = xq.findViewById(R.id.tianqi);
		ImageView image = xq.findViewById(R.id.sfztp);
		// Waits for both the weather text and a picture swapped in as a bitmap 160 pixels wide.
		assertTrue(AppHost.waitFor(() -> weather.length() > 0 && image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 160));
		// Eight fields in order; the phone field is empty, which leaves the final two bars.
		assertEquals("亚布力收费站|尚志市亚布力镇|2|2|亚布力滑雪场|亚布力镇|S206省道||", text(xq, R.id.zhandian, R.id.dizhi,
				R.id.chukou, R.id.rukou, R.id.chukoudidian, R.id.rukoudidian, R.id.waibudaolu, R.id.dianhua));
		assertEquals("哈尔滨\t-8℃~-19℃\t晴\t西北风3-4级", weather.getText().toString());
		// The values get the popup's whole width, not what is left of a narrow column.
		assertTrue(xq.findViewById(R.id.sfzmain).getWidth() >= 300 * xq.getResources().getDisplayMetrics().density);
	}

	@Test
	public void radioButtonsSwitchTabsAndServiceAreaOpensDetailWithWeather() {
		GslbInfoActivity info = services();
		TextView title = info.findViewById(R.id.title_text);
		info.findViewById(R.id.radio_button1).performClick();
		assertEquals("服务区快览", title.getText().toString());
		// The TabHost's tag and the static CurrentTabTag both follow the radio button.
		assertEquals(GslbInfoActivity.TAB_TAG_SECOND, info.getTabHost().getCurrentTabTag());
		assertEquals(GslbInfoActivity.TAB_TAG_SECOND, GslbInfoActivity.CurrentTabTag);

		FwqActicity tab = AppHost.startCurrentTab(info);
		ListView list = tab.findViewById(R.id.fuwuqu);
		assertTrue(AppHost.waitFor(() -> list.getCount() == 2));
		assertEquals(List.of("海林服务区", "亚布力服务区"), titles(list));
		list.performItemClick(null, 0, 0);
		Intent next = assertOpens(tab, FwqxqActivity.class, "海林服务区");

		FwqxqActivity xq = AppHost.start(next);
		TextView weather = xq.findViewById(R.id.tianqi);
		assertTrue(AppHost.waitFor(() -> weather.length() > 0));
		assertEntry(xq, R.id.gongce, "公共厕所： 24小时开放");
		assertEntry(xq, R.id.canyin, "餐饮服务： 朝鲜族风味");
		assertEntry(xq, R.id.chaoshi, "超市购物： 土特产超市");
		assertEntry(xq, R.id.qixiu, "汽车维修： 小修补胎");
		assertEntry(xq, R.id.zhusu, "住宿服务： 客房30间");
		assertEquals("牡丹江\t-10℃~-22℃\t多云\t西风2-3级", weather.getText().toString());

		info.findViewById(R.id.radio_button0).performClick();
		assertEquals("收费站快览", title.getText().toString());
		assertEquals(GslbInfoActivity.TAB_TAG_FIRST, info.getTabHost().getCurrentTabTag());
		assertEquals(GslbInfoActivity.TAB_TAG_FIRST, GslbInfoActivity.CurrentTabTag);
	}

	@Test
	public void emptyReplyKeepsFieldsAndFaultsReportNetworkFailure() {
		// On G1 this station gets an empty reply: station and phone stay empty while the weather
		// still loads.
		SfzXqActivity xq = AppHost.start(detail(SfzXqActivity.class, "亚布力收费站", "G1京哈高速"));
		TextView weather = xq.findViewById(R.id.tianqi);
		assertTrue(AppHost.waitFor(() -> weather.length() > 0));
		assertEquals("||", text(xq, R.id.zhandian, R.id.dianhua));

		// Saved first, since these Constant fields are static and shared with later tests; finally
		// puts them back.
		String fwqxx = Constant.FindFwqxx, sfz = Constant.FINDSFZ;
		Constant.FindFwqxx = "noSuchOp";
		Constant.FINDSFZ = "noSuchOp";
		try {
			FwqxqActivity area = AppHost.start(detail(FwqxqActivity.class, "海林服务区", G10));
			// A failed detail call must close the screen with the network toast.
			assertTrue(AppHost.waitFor(area::isFinishing));
			assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
			ShadowToast.reset();
			// The toll-station tab is started on its own, without the services screen, only to see
			// its failure toast.
			Robolectric.buildActivity(SfzActivity.class).setup();
			assertTrue(AppHost.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast())));
		} finally {
			Constant.FindFwqxx = fwqxx;
			Constant.FINDSFZ = sfz;
		}
	}
}
