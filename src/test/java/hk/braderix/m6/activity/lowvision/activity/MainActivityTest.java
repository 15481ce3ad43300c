/*
 * Covers the main screen's life with the server: first-run registration and a later refresh, a
 * server that cannot be reached, reloading the draw, sharing it, and leaving with two back
 * presses. The tests read what the app stored in shared preferences, chiefly the install id, the
 * host list "hkm6_install_SV" and the draw data "DXAX". shows checks that the screen renders the
 * cached draw's date, weekday and draw number.
 */
package hk.braderix.m6.activity.lowvision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;
import hk.braderix.m6.activity.lowvision.server.HeartBreakService;
import hk.braderix.m6.activity.lowvision.server.SpeakerService;

/** Start, reload, share, leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Read once per test instance; JUnit builds a new instance for each test.
	 */
	private final SharedPreferences prefs = AppHost.prefs();

	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void firstRunRegistersThenALaterStartRefreshes() throws Exception {
		MainActivity main = AppHost.start();
		// DXAX appears only after registration and the first draw fetch, which can take up to 15
		// seconds.
		assertTrue(AppHost.runUntil(() -> prefs.contains("DXAX"), 15000));
		String id = prefs.getString("hkm6_install_id", "");
		assertFalse(id.isEmpty());
		assertEquals("HK", prefs.getString("hkm6_install_country_code", ""));
		// Registration stores the host list as JSON, and its draw domain must be the local server.
		assertEquals("localhost", new JSONObject(prefs.getString("hkm6_install_SV", "")).getString("https_hk_draw_domain"));
		assertTrue(new JSONObject(prefs.getString("DXAX", "")).has("install_id"));
		assertTrue(AppHost.runUntil(() -> shows(main, AppHost.cachedDraw()), 3000));
		assertNull(AppHost.dialog());

		// Removing DXAX while the install id stays makes the next start take the refresh path
		// instead of registering again.
		prefs.edit().remove("DXAX").commit();
		MainActivity again = AppHost.start();
		assertTrue(AppHost.runUntil(() -> prefs.contains("DXAX") && prefs.contains("has_update_jsonObject"), 15000));
		// The refreshed DXAX has no install_id, unlike the registration reply, and the id stored
		// on the first run must survive.
		assertFalse(new JSONObject(prefs.getString("DXAX", "")).has("install_id"));
		assertEquals("N", prefs.getString("has_update", ""));
		assertEquals(id, prefs.getString("hkm6_install_id", ""));
		// The first log under PUSH_SET_Url_V2 must be start, showing that the push setup began on
		// this start.
		assertEquals("start", ShadowLog.getLogsForTag("PUSH_SET_Url_V2").get(0).msg);
		assertTrue(AppHost.runUntil(() -> shows(again, AppHost.cachedDraw()), 3000));
	}

	@Test
	public void serverDownAsksToRestartAndRestartTriesAgain() throws Exception {
		// the stored host list names a port where nothing listens: the server is down for this install
		prefs.edit().putString("hkm6_install_SV", "localhost:1").commit();
		MainActivity main = AppHost.start();
		assertTrue(AppHost.runUntil(() -> AppHost.dialog() instanceof AlertDialog, 15000));
		AlertDialog asked = (AlertDialog) AppHost.dialog();
		assertTrue(AppHost.text(asked.getWindow().getDecorView()).contains(main.getString(R.string.restart_app_msg)));

		asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Retrying with the dead host fails again and brings up a new alert; by then the install
		// id has been cleared for a fresh registration.
		assertTrue(AppHost.runUntil(() -> AppHost.dialog() instanceof AlertDialog && AppHost.dialog() != asked, 15000));
		assertFalse(prefs.contains("hkm6_install_id"));

		prefs.edit().remove("hkm6_install_SV").commit(); // back up: the fallback draw domain
		((AlertDialog) AppHost.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// After the second confirm the app registers through the fallback domain, so DXAX and a
		// new install id appear and the screen stays open.
		assertTrue(AppHost.runUntil(() -> prefs.contains("DXAX"), 15000));
		assertFalse(prefs.getString("hkm6_install_id", "").isEmpty());
		assertTrue(AppHost.runUntil(() -> shows(main, AppHost.cachedDraw()), 3000));
		assertNull(AppHost.dialog());
		assertFalse(main.isFinishing());
	}

	@Test
	public void reloadShareAndLeave() throws Exception {
		MainActivity main = AppHost.start();
		assertTrue(AppHost.runUntil(() -> prefs.contains("DXAX"), 15000));
		AppHost.run(300);

		TextView date = main.findViewById(R.id.draw_date_text);
		// Blanking the date and setting DXAX to an empty object make any later date text a sign of
		// a fresh load, which the home tab click starts.
		date.setText("");
		prefs.edit().putString("DXAX", "{}").commit();
		main.findViewById(R.id.home_tab).performClick();
		assertTrue(AppHost.runUntil(() -> date.length() > 0, 15000));
		assertTrue(shows(main, AppHost.cachedDraw()));
		// Waits for the draw to settle before DXAX is edited below.
		assertTrue(AppHost.drawSettled(60000));

		JSONObject all = new JSONObject(prefs.getString("DXAX", ""));
		// Status NORMAL with an empty special number is a shareable case, and the share text must
		// put 0 after the plus.
		JSONObject r = all.getJSONObject("lhc_result").put("status", "NORMAL").put("special", "");
		prefs.edit().putString("DXAX", all.toString()).commit();
		main.findViewById(R.id.share_button).performClick();
		// The share starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent carrying the
		// text.
		Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The text starts with the date and the bracketed draw number, lists the six sorted
		// numbers comma separated, then +special and CRLF, and ends with the app link from the
		// settings.
		assertTrue(text, text.startsWith(r.getString("draw_date") + "(" + r.getString("draw_kei")));
		assertTrue(text, text.contains(r.getString("sort_1") + "," + r.getString("sort_2") + "," + r.getString("sort_3")
				+ "," + r.getString("sort_4") + "," + r.getString("sort_5") + "," + r.getString("sort_6") + "+0\r\n"));
		assertTrue(text, text.endsWith(all.getJSONObject("setting").getString("android_vision_app_url")));

		r.put("status", "DRAWING");
		prefs.edit().putString("DXAX", all.toString()).commit();
		main.findViewById(R.id.share_button).performClick();
		prefs.edit().putString("DXAX", "{}").commit();
		main.findViewById(R.id.share_button).performClick();
		// Neither a drawing draw nor an empty DXAX may start a share, so after both clicks the
		// queue is still empty.
		assertNull(shadowOf(main).getNextStartedActivity());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		// The first back press only shows the exit toast.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
		List<String> stopped = new ArrayList<>();
		// Drains every stopped-service intent the shadow application recorded, so both services
		// are found whatever order they stopped in.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
			stopped.add(i.getComponent().getClassName());
		}
		assertTrue(stopped.toString(), stopped.contains(SpeakerService.class.getName()));
		assertTrue(stopped.toString(), stopped.contains(HeartBreakService.class.getName()));
	}

	private static boolean shows(MainActivity main, JSONObject r) {
		try {
			// Matches the home screen line date(weekday)-number期 anywhere in the window's text.
			return AppHost.text(main.getWindow().getDecorView()).contains(r.getString("draw_date") + "("
					+ r.getString("draw_date_week") + ")-" + r.getString("draw_kei") + "期");
		} catch (Exception e) {
			// A missing key or any other failure counts as not shown, so runUntil keeps polling
			// instead of failing.
			return false;
		}
	}
}
