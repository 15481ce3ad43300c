/*
 * Exercises the live tab, which shows a confirm dialog on tap. Its answer either starts nothing,
 * opens a web page for the draw status, or starts LiveActivity when the cached settings list
 * stream URLs. Settings come from the "DXAX" JSON in preferences, which setup waits for and cache
 * rewrites with a chosen status, stream list and page URLs. openLive taps the tab, answers the
 * dialog and returns whatever activity was started. The stream test then drives LiveActivity's
 * video callbacks, stream choice, error retry and full-screen button by hand.
 */
package hk.braderix.m6.activity.lowvision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** The live tab's dialog opens the live draw, in the app's player or in the browser. */
@RunWith(RobolectricTestRunner.class)
public class LiveDrawTest {

	private MainActivity main;
	private SharedPreferences prefs;

	@Before
	public void start() throws Exception {
		StandInServerProcess.ensureStarted();
		main = AppHost.start();
		prefs = AppHost.prefs();
		// The app writes DXAX once the server has answered; the tests need it before reading or
		// rewriting it, and 30 seconds are allowed.
		assertTrue(AppHost.runUntil(() -> !prefs.getString("DXAX", "").isEmpty(), 30000));
		AppHost.run(300);
	}

	@Test
	public void liveTabOpensTheLivePageTheServerGaveForTheDrawStatus() throws Exception {
		JSONObject dxax = new JSONObject(prefs.getString("DXAX", ""));
		// The server's settings have no stream list, so the tab must fall back to a web page.
		assertEquals("", dxax.getJSONObject("setting").getString("stream_m3u8"));
		String status = dxax.getJSONObject("lhc_result").getString("status");
		// Maps DRAWING to drawing_live, FINISHED to finished_live and any other status to live;
		// the app must make the same choice.
		String key = status.equals("DRAWING") ? "drawing_live" : status.equals("FINISHED") ? "finished_live" : "live";
		Intent web = openLive(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(dxax.getJSONObject("setting").getString(key), web.getDataString());
	}

	@Test
	public void eachStatusHasItsPageAndCancelOpensNothing() throws Exception {
		// A negative answer starts nothing, so the started-activity queue stays empty.
		assertNull(openLive(DialogInterface.BUTTON_NEGATIVE));
		for (String[] c : new String[][] {{"DRAWING", "drawing_live"}, {"FINISHED", "finished_live"}}) {
			cache(c[0], "");
			assertEquals("http://localhost/" + c[1], openLive(DialogInterface.BUTTON_POSITIVE).getDataString());
		}
		// A cache from another app version opens nothing.
		prefs.edit().putString("DataVersion", "0").commit();
		assertNull(openLive(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void aStreamListPlaysInTheAppWithItsStreamChoiceErrorsAndFullScreen() throws Exception {
		String[] urls = {"http://localhost/a.m3u8", "http://localhost/b.m3u8"};
		// Two comma-separated URLs make a stream list, which sends the tab to LiveActivity instead
		// of the browser.
		cache("NORMAL", urls[0] + "," + urls[1]);
		Intent next = openLive(DialogInterface.BUTTON_POSITIVE);
		assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
		LiveActivity live = Robolectric.buildActivity(LiveActivity.class, next).setup().get();
		TextView label = live.findViewById(R.id.streamLabel);
		View loading = live.findViewById(R.id.loadingView);
		ShadowVideoView video = shadowOf((VideoView) live.findViewById(R.id.videoView));
		String stream = live.getString(R.string.stream);
		// Which stream plays first is not fixed: first is 0 when the label reads stream 1 and 1
		// otherwise, and the assertions hold either way.
		int first = label.getText().toString().equals(stream + " 1") ? 0 : 1;
		assertEquals(stream + " " + (first + 1), label.getText().toString());
		assertEquals(urls[first], video.getVideoURIString());

		// Buffering until the stream is ready.
		Dialog buffering = AppHost.dialog();
		assertTrue(buffering instanceof ProgressDialog);
		// The shadow keeps the listeners the activity set, so calling them by hand plays the part
		// of the player.
		video.getOnPreparedListener().onPrepared(null);
		assertFalse(buffering.isShowing());
		assertEquals(View.GONE, loading.getVisibility());

		// The stream label switches streams.
		label.performClick();
		AlertDialog choice = (AlertDialog) AppHost.dialog();
		// Picks the other entry: with first at 0 this is index 1, after which the label must read
		// stream 2 and the second URL must play.
		choice.getListView().performItemClick(null, 1 - first, 0);
		assertEquals(urls[1 - first], video.getVideoURIString());
		assertEquals(stream + " " + (2 - first), label.getText().toString());

		// An error tells the stream is not available; touching the loading image retries.
		video.getOnErrorListener().onError(null, 1, 0);
		AlertDialog error = (AlertDialog) AppHost.dialog();
		assertEquals(live.getString(R.string.video_stream_is_not_available_now),
				((TextView) error.findViewById(android.R.id.message)).getText().toString());
		assertEquals(View.VISIBLE, loading.getVisibility());
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the dialog's dismissal and any posted work finish before the loading view is
		// touched.
		shadowOf(Looper.getMainLooper()).idle();
		loading.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(AppHost.dialog() instanceof ProgressDialog);

		// The full-screen button hides the bar; back first brings it back, then leaves.
		ImageButton fullScreen = (ImageButton) live.mediaController.getChildAt(live.mediaController.getChildCount() - 1);
		// The full-screen button is the media controller's last child; its image flips between the
		// enter and exit icons.
		assertEquals(R.drawable.ic_fullscreen, AppHost.imageRes(fullScreen));
		fullScreen.performClick();
		assertFalse(live.getSupportActionBar().isShowing());
		assertEquals(R.drawable.ic_fullscreen_exit, AppHost.imageRes(fullScreen));
		// In full screen the first back press only leaves full screen and restores the action bar;
		// the second finishes the activity.
		live.onBackPressed();
		assertTrue(live.getSupportActionBar().isShowing());
		assertFalse(live.isFinishing());
		live.onBackPressed();
		assertTrue(live.isFinishing());
	}

	/** Taps the live tab, answers its dialog with the given button; returns what the app started, if anything. */
	private Intent openLive(int button) {
		main.findViewById(R.id.live_tab).performClick();
		AlertDialog dialog = (AlertDialog) AppHost.dialog();
		assertEquals(main.getString(R.string.view_live_Msg),
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.getButton(button).performClick();
		// The button's handler may post work, so the looper is drained before reading the
		// started-activity queue, which gives null when nothing was started.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(main).getNextStartedActivity();
	}

	private void cache(String status, String streams) throws Exception {
		// Rewrites the stored DXAX with the given status and stream list and sets all three page
		// keys; commit writes synchronously, so the next tap reads the new values.
		JSONObject dxax = new JSONObject(prefs.getString("DXAX", ""));
		dxax.getJSONObject("lhc_result").put("status", status);
		JSONObject setting = dxax.getJSONObject("setting").put("stream_m3u8", streams);
		for (String key : new String[] {"live", "drawing_live", "finished_live"}) {
			setting.put(key, "http://localhost/" + key);
		}
		prefs.edit().putString("DXAX", dxax.toString()).commit();
	}
}
