/*
 * Builds the tab screen under Robolectric and starts its current tab as the home activity, then
 * waits until the home screen has filled its ticker text and slide views. It prints the ticker,
 * the slide count and the label of each entry. It then draws the home window into the tab window's
 * content slot and writes the picture as a PNG file.
 */
package com.lornetra.freeway;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import cn.buaa.myhljgst.R;

import com.ab.view.sliding.AbSlidingPlayView;
import com.lornetra.freeway.ui.MainActivity;
import com.lornetra.freeway.ui.TabMainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example: the app under Robolectric as the device would start it (MyApplication, the
 * launcher TabMainActivity, then the home tab's activity), against the service stand-in. It prints
 * what the home screen shows and saves target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

	@Test
	public void start() throws Exception {
		// Called before any activity is built, so every later step runs against what it sets up.
		AppHost.standIn();
		TabMainActivity tabs = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		MainActivity home = AppHost.startCurrentTab(tabs);
		TextView ticker = home.findViewById(R.id.gundong);
		AbSlidingPlayView slides = home.findViewById(R.id.mAbSlidingPlayView);
		// Both parts must hold at the same check: ticker text and at least one slide. A false
		// result fails the run with the message given.
		assertTrue("no ticker or slides came", AppHost.waitFor(
				() -> ticker.getText().length() > 0 && slides.getChildCount() > 0));
		// Waits one more second, then passes through waitFor again with a condition that is
		// already true, before anything is read or drawn.
		Thread.sleep(1000);
		AppHost.waitFor(() -> true);
		System.out.println("== 高速通 home screen ==");
		System.out.println("ticker: " + ticker.getText());
		System.out.println("slides: " + slides.getChildCount());
		// These are the same seven entry ids that TabsHomeTest clicks. Each one is cast to
		// TextView, so every entry view must be a TextView or the loop throws.
		int[] entries = { R.id.shishilukuang, R.id.lukuangzixun, R.id.gaosufuwu, R.id.lvsejiashi,
				R.id.yantujingdian, R.id.longjiangtechan, R.id.jiaofeijisuan };
		StringBuilder line = new StringBuilder("entries:");
		for (int id : entries) {
			line.append(' ').append(((TextView) home.findViewById(id)).getText());
		}
		System.out.println(line);

		// The tab activity's window with the home activity drawn into its tab content.
		View frame = tabs.getWindow().getDecorView();
		View slot = tabs.findViewById(android.R.id.tabcontent);
		View content = home.getWindow().getDecorView();
		// The home window is measured and laid out at exactly the slot's width and height, so that
		// it fills the slot when it is drawn.
		content.measure(View.MeasureSpec.makeMeasureSpec(slot.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(slot.getHeight(), View.MeasureSpec.EXACTLY));
		content.layout(0, 0, slot.getWidth(), slot.getHeight());
		Bitmap shot = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shot);
		// The tab window is painted first. The home window is then painted over it, so the home
		// screen covers the slot area.
		frame.draw(canvas);
		int[] at = new int[2];
		slot.getLocationInWindow(at);
		// This shifts the origin to the slot's corner in window coordinates. For example, if the
		// slot starts 0 px across and 150 px down, the home window is drawn from (0, 150).
		canvas.translate(at[0], at[1]);
		content.draw(canvas);
		// The path is relative to the working directory. FileOutputStream throws if the target
		// folder does not exist there.
		File file = new File("target/home-screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so Android ignores the quality value of 100.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file.getAbsolutePath());
	}
}
