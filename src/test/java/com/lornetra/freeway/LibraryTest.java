/*
 * Runs under Robolectric so Android classes work on the JVM. One test serves a local JDK
 * HttpServer that echoes the request, then checks HttpEngine's exact returned strings. One test
 * checks FDCT against the DCT-II sum computed directly. One test runs each task base with and
 * without a published error, then checks which results and toasts come out.
 */
package com.lornetra.freeway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.AsyncTask;

import cn.buaa.myhljgst.R;

import com.lornetra.freeway.connect.http.AppError;
import com.lornetra.freeway.connect.http.HttpEngine;
import com.lornetra.freeway.task.Loading;
import com.lornetra.freeway.task.LoadingDialog;
import com.lornetra.freeway.ui.AboutActivity;
import com.lornetra.freeway.util.dct.FDCT;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The library code: HttpEngine's requests, the forward DCT, and the two task bases' error rule. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

	@Test
	public void httpEnginePostsAndGets() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build the base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			// The reply joins the method, Content-Type, X-Token and body with "|", then adds a
			// newline and a second line, so the assertions reveal what was sent and how lines are
			// joined.
			String reply = ex.getRequestMethod() + "|" + ex.getRequestHeaders().getFirst("Content-Type") + "|"
					+ ex.getRequestHeaders().getFirst("X-Token") + "|" + body + "\nsecond line";
			byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
			// Only the /missing path gets a 404; every other path gets a 200.
			ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/missing") ? 404 : 200, bytes.length);
			ex.getResponseBody().write(bytes);
			ex.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			Hashtable<String, String> headers = new Hashtable<>();
			headers.put("X-Token", "t42");
			// POST sends Content-Type application/soap+xml and the extra header, sends the UTF-8
			// bytes as they are, and returns the reply lines joined with no newline.
			assertEquals("POST|application/soap+xml|t42|<a>数据</a>second line", HttpEngine.sendDataByHttpPost(
					base + "/post", "<a>数据</a>".getBytes(StandardCharsets.UTF_8), headers));
			// A failed connection to port 1 comes back as the string "Connerr", not as an
			// exception.
			assertEquals("Connerr", HttpEngine.sendDataByHttpPost("http://127.0.0.1:1/x", new byte[1], headers));
			// GET sends neither Content-Type nor the token, and unlike POST it keeps the newline
			// in the text it returns.
			assertEquals("GET|null|null|\nsecond line", HttpEngine.sendDataByHttpGet(base + "/get"));
			// A 404 reply yields an empty string, which the update check treats as a read failure.
			assertEquals("", HttpEngine.sendDataByHttpGet(base + "/missing"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void fdctMatchesDctTwo() {
		double[][] flat = new double[8][8];
		double[][] block = new double[8][8];
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 8; j++) {
				flat[i][j] = 5;
				// Example values: cell (0,1) gives 37-128 = -91, and cell (1,0) gives 296%255-128
				// = -87, so the block varies over roughly -128 to 126.
				block[i][j] = (i * 8 + j) * 37 % 255 - 128;
			}
		}
		double[][] f = FDCT.fDctTransform(flat);
		double[][] g = FDCT.fDctTransform(block);
		// For a flat block of 5, the DC term is 0.5 * 64 * 5 / 4 = 40; every other coefficient
		// must then be zero.
		assertEquals(40, f[0][0], 1e-6);
		for (int u = 0; u < 8; u++) {
			for (int v = 0; v < 8; v++) {
				if (u + v > 0) {
					assertEquals(0, f[u][v], 1e-6);
				}
				double sum = 0;
				for (int x = 0; x < 8; x++) {
					for (int y = 0; y < 8; y++) {
						sum += block[x][y] * Math.cos((2 * x + 1) * u * Math.PI / 16)
								* Math.cos((2 * y + 1) * v * Math.PI / 16);
					}
				}
				// This is the DCT-II scale: sqrt(0.5) for index 0, otherwise 1, with the product
				// applied to the sum divided by 4.
				double cu = u == 0 ? Math.sqrt(0.5) : 1;
				double cv = v == 0 ? Math.sqrt(0.5) : 1;
				assertEquals("F[" + u + "][" + v + "]", cu * cv * sum / 4, g[u][v], 1e-5);
			}
		}
	}

	@Test
	public void tasksDropTheResultAfterAnError() {
		// A started activity gives both task bases a context to show their toasts in.
		Activity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
		List<String> got = new ArrayList<>();
		String failed = a.getString(R.string.msg_error_ws);
		run(new Loading<String, String>(a) {
			public String doInBackground(String... p) {
				publishProgress(new AppError("bad"));
				return "lost";
			}

			public void doTaskWithResult(String r) {
				got.add(r);
			}
		});
		run(new LoadingDialog<String, String>(a) {
			public String doInBackground(String... p) {
				publishProgress(new AppError("bad"));
				return "lost too";
			}

			public void doTaskWithResult(String r) {
				got.add(r);
			}
		});
		// Both tasks published an AppError, so neither result reached doTaskWithResult.
		assertEquals(List.of(), got);
		// The toast shows the msg_error_ws resource text, not the AppError message "bad".
		assertEquals(failed, ShadowToast.getTextOfLatestToast());

		// Clears the recorded toasts, so the final null check sees only the two runs without
		// errors.
		ShadowToast.reset();
		run(new Loading<String, String>(a) {
			public String doInBackground(String... p) {
				return "kept";
			}

			public void doTaskWithResult(String r) {
				got.add(r);
			}
		});
		run(new LoadingDialog<String, String>(a) {
			public String doInBackground(String... p) {
				return "kept too";
			}

			public void doTaskWithResult(String r) {
				got.add(r);
			}
		});
		assertEquals(List.of("kept", "kept too"), got);
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	private static void run(AsyncTask<String, AppError, String> task) {
		task.execute();
		// Idles the main looper so progress and post-execute callbacks run; a task not finished
		// within ten seconds fails the test.
		assertTrue(AppHost.waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED));
	}
}
