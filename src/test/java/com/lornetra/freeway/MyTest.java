/*
 * Drives the app's My tab screens under Robolectric: logging in and out through the shared
 * preferences file named login, checking for an update, registering with a cropped avatar, listing
 * and posting tip-offs, and the toasts shown on empty, mismatched, refused or unreachable input.
 * Each test starts from an emptied login preferences file and the object AppHost.standIn()
 * returns. It clicks real views and follows the intents they start with
 * shadowOf(...).getNextStartedActivity() and AppHost.start. Work done off the main thread is
 * awaited with AppHost.waitFor on a condition, and dialog button clicks are followed by idling the
 * main looper so their handlers have run before the next assertion.
 */
package com.lornetra.freeway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.object.Info;
import com.lornetra.freeway.ui.BaoliaoActivity;
import com.lornetra.freeway.ui.HyblActivity;
import com.lornetra.freeway.ui.LoginActivity;
import com.lornetra.freeway.ui.MonitorActivity;
import com.lornetra.freeway.ui.MyActivity;
import com.lornetra.freeway.ui.RegisterActivity2;
import com.lornetra.freeway.util.Constant;
import com.lornetra.freeway.util.Tools;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.FreewayStandIn;

/** The My tab: login and logout, update check, registration, tip-offs, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {
	/**
	 * Phone number used as the login name; the login test expects it to be accepted with password
	 * 123456, and the registration test expects it to be taken already.
	 */
	private static final String USER = "13800000000";
	/**
	 * Kept from setUp so the registration test can ask it for the uploaded avatar file by name.
	 */
	private FreewayStandIn standIn;

	@Before
	public void setUp() {
		// Called first in every test; its result is kept in standIn.
		standIn = AppHost.standIn();
		// Empties the login preferences with commit, which writes synchronously, so no test sees a
		// login left by another and each screen opens logged out.
		prefs().edit().clear().commit();
	}

	@Test
	public void myTabLogsInAndOut() {
		// The controller is kept so the activity can later be paused and resumed to refresh the
		// name row.
		ActivityController<MyActivity> c = Robolectric.buildActivity(MyActivity.class).setup();
		MyActivity my = c.get();
		assertEquals("点击登录", text(my, R.id.textView_name));
		// Tapping the avatar icon while logged out starts the login screen.
		my.findViewById(R.id.icon).performClick();
		LoginActivity login = AppHost.start(shadowOf(my).getNextStartedActivity());
		login(login, USER, "123456");
		// Login runs off the main thread; the screen finishing is awaited before the preferences
		// it writes are read.
		assertTrue(AppHost.waitFor(login::isFinishing));
		assertEquals(USER, prefs().getString("username", null));
		assertEquals("123456", prefs().getString("password", null));
		assertEquals(1, prefs().getInt("islogin", 0));

		// The name row is checked only after pause and resume, which is where the logged-in
		// greeting is expected to appear.
		c.pause().resume();
		assertEquals("欢迎您，" + USER, text(my, R.id.textView_name));
		View cancel = my.findViewById(R.id.button_cancel);
		assertEquals(View.VISIBLE, cancel.getVisibility());
		cancel.performClick();
		// Confirming the logout dialog must set username and password to empty strings rather than
		// remove them, since the null default is not what comes back, and set islogin to 0.
		positive(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("", prefs().getString("username", null));
		assertEquals("", prefs().getString("password", null));
		// The default of 1 shows islogin is present and holds 0, not merely missing.
		assertEquals(0, prefs().getInt("islogin", 1));
		assertEquals("点击登录", text(my, R.id.textView_name));
		assertEquals(View.GONE, cancel.getVisibility());
	}

	@Test
	public void updateRowOffersNewerApk() {
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		// The update row fetches version info from Constant.UPDATE_URL; with the reply served in
		// this setup a new-version dialog is expected.
		my.findViewById(R.id.LinearLayout_update).performClick();
		// newVersionDialog returns null until the latest dialog carries the new-version title, so
		// this waits for that dialog in particular.
		assertTrue(AppHost.waitFor(() -> newVersionDialog() != null));
		positive(newVersionDialog());
		// Accepting the dialog starts an ACTION_VIEW intent on the apk address.
		Intent view = shadowOf(my).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://img.highway.example/apk/gaosutong.apk", view.getDataString());
	}

	@Test
	public void registerWithAvatarThenLogin() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.textView_register).performClick();
		RegisterActivity2 reg = AppHost.start(shadowOf(login).getNextStartedActivity());
		// Tapping the avatar opens a dialog whose positive button starts the camera request.
		reg.findViewById(R.id.imageView_icon).performClick();
		positive(ShadowAlertDialog.getLatestAlertDialog());
		// Answering that request with RESULT_CANCELED and no data checks that a cancelled photo
		// does not move on to cropping.
		shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		// A cancelled camera leaves this one screen: nothing, or itself brought to the top, is started.
		Intent again = shadowOf(reg).getNextStartedActivity();
		assertTrue(again == null || (again.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
		pickAvatar(reg);
		String name = uniqueName();
		// Password and confirmation both derive from the unique name so the log check below can
		// search for that exact string.
		fillRegistration(reg, name, "pw" + name, "pw" + name);
		reg.findViewById(R.id.button_reg).performClick();
		assertTrue(AppHost.waitFor(reg::isFinishing));
		assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());
		// No log message may contain the password typed at registration.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			assertFalse(item.msg, String.valueOf(item.msg).contains("pw" + name));
		}
		// The avatar is written as <name>_touxiang.png under Tools.getSDPath() and must be
		// non-empty; its upload is then awaited through standIn.
		assertTrue(new File(Tools.getSDPath(), name + "_touxiang.png").length() > 0);
		assertTrue(AppHost.waitFor(() -> standIn.avatar(name + "_touxiang.png") != null));

		// The login screen opened at the start is still live and is reused to sign in as the new
		// user.
		login(login, name, "pw" + name);
		assertTrue(AppHost.waitFor(login::isFinishing));
		assertEquals(name, prefs().getString("username", null));
	}

	@Test
	public void registrationGoesOnWhenTheAvatarCannotBeSaved() throws Exception {
		RegisterActivity2 reg = Robolectric.buildActivity(RegisterActivity2.class).setup().get();
		// The avatar is picked before storage is broken, so only its saving can fail.
		pickAvatar(reg);
		File sd = new File(Tools.getSDPath());
		// The directory is emptied first because File.delete fails on a non-empty directory.
		for (File f : sd.listFiles()) {
			f.delete();
		}
		// A plain file now stands where the directory was, so writing the avatar fails;
		// registration must still finish with the success toast.
		assertTrue(sd.delete() && sd.createNewFile());
		fillRegistration(reg, uniqueName(), "abc", "abc");
		reg.findViewById(R.id.button_reg).performClick();
		assertTrue(AppHost.waitFor(reg::isFinishing));
		assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tipOffsListOpenPictureAndPost() {
		// The logged-in state is written straight to the preferences instead of going through the
		// login screen.
		prefs().edit().putString("username", USER).putInt("islogin", 1).commit();
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		my.findViewById(R.id.LinearLayout_baoliao).performClick();
		Intent open = shadowOf(my).getNextStartedActivity();
		// The tip-off row passes the user name as the value extra; this same intent is reused
		// below to reopen the list.
		assertEquals(USER, open.getStringExtra("value"));
		BaoliaoActivity list = AppHost.start(open);
		// At least two tips are expected from the service before row 0 is checked against known
		// content.
		assertTrue(AppHost.waitFor(() -> tips(list).getCount() >= 2));
		// Row 0 is built through the adapter directly, so the check does not depend on the list
		// having laid out its children.
		View row = tips(list).getView(0, null, list.findViewById(R.id.baoliaoitem));
		assertEquals(USER, text(row, R.id.textView_nickname));
		assertEquals("宾县段有雾 能见度不足200米", text(row, R.id.textView_content));
		// Tapping the picture opens MonitorActivity with the image address in the url extra.
		row.findViewById(R.id.imageView_pic).performClick();
		Intent pic = shadowOf(list).getNextStartedActivity();
		assertEquals(MonitorActivity.class.getName(), pic.getComponent().getClassName());
		assertEquals("http://img.highway.example/images/baoliao1.png", pic.getStringExtra("url"));

		String content = "tip" + uniqueName();
		list.findViewById(R.id.baoliao).performClick();
		HyblActivity post = AppHost.start(shadowOf(list).getNextStartedActivity());
		((TextView) post.findViewById(R.id.editText_content)).setText(content);
		post.findViewById(R.id.button_send).performClick();
		assertTrue(AppHost.waitFor(post::isFinishing));
		// A fresh list screen from the saved intent loads again and must hold the new post, found
		// by tipRow by its content rather than by position.
		BaoliaoActivity again = AppHost.start(open);
		assertTrue(AppHost.waitFor(() -> tipRow(again, content) >= 0));
		View mine = tips(again).getView(tipRow(again, content), null, again.findViewById(R.id.baoliaoitem));
		assertEquals(USER, text(mine, R.id.textView_nickname));
	}

	@Test
	public void registrationRefusesEmptyMismatchedAndTakenNames() throws Exception {
		RegisterActivity2 reg = Robolectric.buildActivity(RegisterActivity2.class).setup().get();
		// toasts[i] is the message expected while fields[i] and every field after it are empty;
		// the loop fills fields[i] after each click, so the checks run in form order.
		String[] toasts = { "手机号不能为空!", "车牌不能为空!", "车架号不能为空!", "密码不能为空!", "确认密码不能为空!" };
		int[] fields = { R.id.editText_phone, R.id.editText_chepai, R.id.editText_chejia, R.id.editText_password,
				R.id.editText_more_password };
		// With i = 0 all fields are empty and the phone toast shows, then phone becomes x0; this
		// repeats until i = 4, after which all five fields hold text.
		for (int i = 0; i < toasts.length; i++) {
			reg.findViewById(R.id.button_reg).performClick();
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			((TextView) reg.findViewById(fields[i])).setText("x" + i);
		}
		// All five are filled, but the password fields hold x3 and x4, so the mismatch toast
		// shows.
		reg.findViewById(R.id.button_reg).performClick();
		assertEquals("两次输入密码不相同！", ShadowToast.getTextOfLatestToast());
		// USER is already registered, so the taken-name toast is awaited and the screen must stay
		// open.
		fillRegistration(reg, USER, "abc", "abc");
		reg.findViewById(R.id.button_reg).performClick();
		assertTrue(AppHost.waitFor(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(reg.isFinishing());

		// The service can't be reached: a proxy that answers every request with 502.
		HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every request gets status 502; a length of -1 in sendResponseHeaders means no body is
		// sent.
		proxy.createContext("/", ex -> {
			ex.sendResponseHeaders(502, -1);
			ex.close();
		});
		proxy.start();
		// The default selector is JVM-wide, so it is saved here and restored in finally for the
		// tests that follow.
		ProxySelector saved = ProxySelector.getDefault();
		// ProxySelector.of routes HTTP connections through the local server at the port the system
		// picked when binding to port 0.
		ProxySelector.setDefault(ProxySelector.of(proxy.getAddress()));
		try {
			fillRegistration(reg, uniqueName(), "abc", "abc");
			reg.findViewById(R.id.button_reg).performClick();
			assertTrue(AppHost.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast())));
			assertFalse(reg.isFinishing());
		} finally {
			ProxySelector.setDefault(saved);
			proxy.stop(0);
		}
	}

	@Test
	public void loginRefusesEmptyFieldsAndWrongPassword() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Empty-field checks are synchronous: the toast is there right after the click, with no
		// waiting.
		login(login, "", "");
		assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
		login(login, USER, "");
		assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
		login(login, USER, "wrong");
		// A wrong password is judged only by the service, so that toast is awaited.
		assertTrue(AppHost.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
		assertFalse(login.isFinishing());
		assertEquals(0, prefs().getInt("islogin", 0));
	}

	@Test
	public void tipOffRules() {
		MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
		my.findViewById(R.id.LinearLayout_baoliao).performClick();
		// While logged out, the tip-off row and the etc row only toast and start nothing.
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		// Reset so the next assertion cannot pass on the toast the first row left.
		ShadowToast.reset();
		my.findViewById(R.id.LinearLayout_etc).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(my).getNextStartedActivity());

		// The list and post screens are started directly with the value extra, skipping the login
		// check on the My tab.
		Intent open = new Intent(my, BaoliaoActivity.class).putExtra("value", USER);
		BaoliaoActivity before = AppHost.start(open);
		assertTrue(AppHost.waitFor(() -> tips(before).getCount() >= 2));
		HyblActivity post = AppHost.start(new Intent(my, HyblActivity.class).putExtra("value", USER));
		// Sending with empty content only toasts; the post screen stays open.
		post.findViewById(R.id.button_send).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(post.isFinishing());
		BaoliaoActivity after = AppHost.start(open);
		assertTrue(AppHost.waitFor(() -> tips(after).getCount() > 0));
		// Equal counts before and after show that no empty tip reached the service.
		assertEquals(tips(before).getCount(), tips(after).getCount());
	}

	@Test
	public void updateThatIsNotNewerSaysLatest() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// The reply carries versionCode 1, which the test expects not to be newer than the
			// app's own, so the latest-version toast shows.
			byte[] body = "{\"versionCode\":1,\"versionName\":\"1.0\",\"apkUrl\":\"http://x/a.apk\"}"
					.getBytes(StandardCharsets.UTF_8);
			// The content length is the byte count of the UTF-8 body, not its character count.
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		try {
			// UPDATE_URL is a mutable static, so the local server is what every later reader of it
			// reaches until it is changed again.
			Constant.UPDATE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/version.json";
			MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
			my.findViewById(R.id.LinearLayout_update).performClick();
			assertTrue(AppHost.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
			// Null here means no dialog with the new-version title was shown.
			assertNull(newVersionDialog());
		} finally {
			server.stop(0);
			// Called again once the server has stopped and UPDATE_URL still points at it.
			AppHost.standIn();
		}
	}

	private static SharedPreferences prefs() {
		// The file that the login, logout and My screens read and write; setUp clears it before
		// each test.
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
	}

	private static String uniqueName() {
		// The nanoTime digits differ between calls in one run, so each new account or tip gets a
		// name no earlier one used in that run.
		return String.valueOf(System.nanoTime());
	}

	private static String text(Object root, int id) {
		// Takes either an Activity or a View as root, since both have findViewById but share no
		// type; any other root fails the cast.
		View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
		return ((TextView) v).getText().toString();
	}

	private static void login(LoginActivity login, String name, String password) {
		((TextView) login.findViewById(R.id.editText_username)).setText(name);
		((TextView) login.findViewById(R.id.editText_password)).setText(password);
		// Sets both fields even when empty, so an earlier call's text never carries over.
		login.findViewById(R.id.button_login).performClick();
	}

	private static void fillRegistration(Activity reg, String name, String password, String again) {
		int[] ids = { R.id.editText_phone, R.id.editText_chepai, R.id.editText_chejia, R.id.editText_password,
				R.id.editText_more_password };
		// Fields go in form order; the VIN embeds the name too, so it differs between accounts
		// while the plate stays the same.
		String[] values = { name, "黑A12345", "VIN" + name, password, again };
		for (int i = 0; i < ids.length; i++) {
			((TextView) reg.findViewById(ids[i])).setText(values[i]);
		}
	}

	/** Takes a photo and crops it, as the camera and crop screens would answer. */
	private static void pickAvatar(RegisterActivity2 reg) {
		reg.findViewById(R.id.imageView_icon).performClick();
		positive(ShadowAlertDialog.getLatestAlertDialog());
		// The first RESULT_OK answers the camera request with no data.
		shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivity(), Activity.RESULT_OK, null);
		Bitmap photo = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		// The second answers the crop request with a 30x30 bitmap in the data extra, which is the
		// image the avatar comes from.
		shadowOf(reg).receiveResult(shadowOf(reg).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("data", photo));
	}

	private static AlertDialog newVersionDialog() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Returns the latest dialog only when its title is the new-version one, else null;
		// String.valueOf turns a null title into text so equals never sees null.
		return d != null && "发现新版本".equals(String.valueOf(shadowOf(d).getTitle())) ? d : null;
	}

	private static void positive(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs whatever the click posted, so callers can assert its effects
		// straight away.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Adapter tips(Activity list) {
		return ((ListView) list.findViewById(R.id.baoliaoitem)).getAdapter();
	}

	private static int tipRow(Activity list, String content) {
		for (int i = 0; i < tips(list).getCount(); i++) {
			// Items are cast to Info; returning -1 when the content is absent lets waitFor keep
			// polling.
			if (content.equals(((Info) tips(list).getItem(i)).getContent())) {
				return i;
			}
		}
		return -1;
	}
}
