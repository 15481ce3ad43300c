/*
 * Exercises the home page's play button and SpeakerService against the voice clips recorded by
 * AppHost.recordClips. Each test starts from an app whose "DXAX" preference holds a draw.
 * expected() rebuilds the clip list the service should play from that draw and the voice setting,
 * and the recorded clips are compared with it. tapAndListen ties the parts together: the tap must
 * start the service with a ball_sort extra, the test runs that service itself, and the main looper
 * is advanced until the button's tag returns to "false". Clips are compared by resource entry
 * name, so failures read as names.
 */
package hk.braderix.m6.activity.lowvision.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.activity.MainActivity;
import hk.braderix.m6.activity.lowvision.constant.sound;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** The home play button reads the cached draw aloud through SpeakerService, clip by clip. */
@RunWith(RobolectricTestRunner.class)
public class SpeakerServiceTest {

	/**
	 * Filled by the recorder set up in start() and cleared before each listening.
	 */
	private List<String> played;
	private MainActivity main;
	private SharedPreferences prefs;
	/**
	 * Its tag is the string "true" while a reading runs and "false" when idle.
	 */
	private View button;

	@Before
	public void start() throws Exception {
		StandInServerProcess.ensureStarted();
		played = AppHost.recordClips();
		main = AppHost.start();
		prefs = AppHost.prefs();
		// Waits up to 30 s for the draw JSON to be cached, since expected() and cache() both parse
		// it.
		assertTrue(AppHost.runUntil(() -> !prefs.getString("DXAX", "").isEmpty(), 30000));
		AppHost.run(300);
		button = main.findViewById(R.id.volume_button);
		// The play controls must be shown before any test taps them.
		assertEquals(View.VISIBLE, main.findViewById(R.id.sound_play_layout).getVisibility());
	}

	@Test
	public void playButtonReadsTheLatestDrawAndTurnsBackToPlay() throws Exception {
		assertEquals(expected(1), tapAndListen(1));
		assertEquals("false", button.getTag());
	}

	@Test
	public void eachVoiceReadsTheChosenOrderAndTheNextDrawOnlyWhileBetsAreOpen() throws Exception {
		// Putonghua, drawn order, a draw after 2025 (read digit by digit).
		prefs.edit().putString("activity_system_setting_fashengyuyan", "1").commit();
		cache("NORMAL", "05/03/2030", "07/03/2031");
		// The drawn-order radio must make the tap send ball_sort 2; the sorted radio sends 1.
		main.findViewById(R.id.yx_unsort_radio).performClick();
		List<String> heard = tapAndListen(2);
		assertEquals(expected(2), heard);
		// Worked case for draw_date "05/03/2030": the year digits 2, 0, 3, 0 pick year clips [2],
		// [0], [3], [0]. Month 03 picks month[2] and day 05 picks day[4].
		assertEquals(names(sound.sound_putong_date_year[2], sound.sound_putong_date_year[0],
				sound.sound_putong_date_year[3], sound.sound_putong_date_year[0], sound.sound_putong_date_month[2],
				sound.sound_putong_date_day[4]), heard.subList(0, 6));

		// Minnan, sorted, the draw finished: no next-draw part.
		prefs.edit().putString("activity_system_setting_fashengyuyan", "2").commit();
		// With status FINISHED, expected() leaves out the next-draw clip and date.
		cache("FINISHED", "31/12/2029", "02/01/2030");
		main.findViewById(R.id.yx_sort_radio).performClick();
		heard = tapAndListen(1);
		assertEquals(expected(1), heard);
		assertFalse(heard.contains(names(sound.sound_minnan_draw_next_draw[0]).get(0)));

		// A second tap stops the reading.
		button.performClick();
		// The first tap starts the service and the second stops it; speaker(false) finds the stop
		// intent.
		assertNotNull(speaker(true));
		button.performClick();
		assertEquals("false", button.getTag());
		assertNotNull(speaker(false));
	}

	@Test
	public void aStickyRestartWithNoIntentReadsInTheSortedOrder() throws Exception {
		played.clear();
		// A null intent is what a sticky service gets when the system restarts it. expected(1)
		// shows the sorted order is used then.
		Robolectric.buildService(SpeakerService.class).create().get().onStartCommand(null, 0, 1); // as the system restarts it
		// Ten seconds of main-looper time is enough for every clip to play.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(expected(1), played);
	}

	/** Taps play, runs the service the tap started and the player until the button is back to play. */
	private List<String> tapAndListen(int order) {
		played.clear();
		button.performClick();
		assertEquals("true", button.getTag());
		assertEquals(R.drawable.stop, AppHost.imageRes((ImageButton) button));
		Intent started = speaker(true);
		assertEquals(order, started.getIntExtra("ball_sort", 0));
		// In Robolectric the tap only records a start intent, so the service is built with that
		// intent and started here.
		Robolectric.buildService(SpeakerService.class, started).create().startCommand(0, 1);
		// At most 100 steps of 100 ms, about 10 s of looper time, before the checks below fail.
		for (int i = 0; i < 100 && "true".equals(button.getTag()); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertEquals("false", button.getTag());
		assertEquals(R.drawable.play, AppHost.imageRes((ImageButton) button));
		assertNotNull(speaker(false));
		// A copy is returned because played is cleared on the next call.
		return new ArrayList<>(played);
	}

	/** The next SpeakerService intent the app started (or stopped), skipping other services. */
	private static Intent speaker(boolean started) {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// Drains the queue of started or stopped intents and discards those for other services; an
		// intent read here is gone from the queue.
		for (Intent i; (i = started ? app.getNextStartedService() : app.getNextStoppedService()) != null; ) {
			if (i.getComponent().getClassName().equals(SpeakerService.class.getName())) {
				return i;
			}
		}
		// Null when no SpeakerService intent remains in the queue.
		return null;
	}

	private void cache(String status, String drawDate, String nextDate) throws Exception {
		JSONObject dxax = new JSONObject(prefs.getString("DXAX", ""));
		// Status and dates are rewritten in the cached draw, so the service and expected() read
		// the same values.
		dxax.getJSONObject("lhc_result").put("status", status).put("draw_date", drawDate).put("next_date", nextDate);
		prefs.edit().putString("DXAX", dxax.toString()).commit();
	}

	/** The clips constant/sound.java names for the cached draw, in the voice of the setting. */
	private List<String> expected(int order) throws Exception {
		JSONObject r = new JSONObject(prefs.getString("DXAX", "")).getJSONObject("lhc_result");
		String voice = prefs.getString("activity_system_setting_fashengyuyan", "0");
		// Rows of t: 0 year digit, 1 month, 2 day, 3 result heading, 4 sorted order, 5 drawn
		// order, 6 special, 7 number, 8 next draw. Voice "2" picks the minnan tables, "1" putong,
		// and any other value, including the default "0", guangdong.
		int[][] t = voice.equals("2")
				? new int[][] {sound.sound_mingnan_date_year, sound.sound_mingnan_date_month,
						sound.sound_minnan_date_day, sound.sound_minnan_draw_result, sound.sound_minnan_draw_small2big,
						sound.sound_minnan_draw_raw_order, sound.sound_minnan_draw_special,
						sound.sound_minnan_draw_haoma, sound.sound_minnan_draw_next_draw}
				: voice.equals("1")
						? new int[][] {sound.sound_putong_date_year, sound.sound_putong_date_month,
								sound.sound_putong_date_day, sound.sound_putong_draw_result,
								sound.sound_putong_draw_small2big, sound.sound_putong_draw_raw_order,
								sound.sound_putong_draw_special, sound.sound_putong_draw_haoma,
								sound.sound_putong_draw_next_draw}
						: new int[][] {sound.sound_guangdong_date_year, sound.sound_guangdong_date_month,
								sound.sound_guangdong_date_day, sound.sound_guangdong_draw_result,
								sound.sound_guangdong_draw_small2big, sound.sound_guangdong_draw_raw_order,
								sound.sound_guangdong_draw_special, sound.sound_guangdong_draw_haoma,
								sound.sound_guangdong_draw_next_draw};
		List<Integer> ids = new ArrayList<>();
		// Clips are read in this order: draw date, result heading, order heading, numbers, then
		// the next draw while bets are open.
		date(ids, t, r.getString("draw_date"));
		ids.add(t[3][0]);
		ids.add(t[order == 1 ? 4 : 5][0]);
		JSONArray balls = r.getJSONArray(order == 1 ? "sort_result" : "unsort_result");
		for (int j = 0; j < balls.length(); j++) {
			// The special heading comes just before the last number, which is the special ball.
			if (j == balls.length() - 1) {
				ids.add(t[6][0]);
			}
			// Number clips start at index 0, so ball 45 plays t[7][44].
			ids.add(t[7][balls.getInt(j) - 1]);
		}
		if (r.getString("status").equals("NORMAL")) {
			ids.add(t[8][0]);
			date(ids, t, r.getString("next_date"));
		}
		return names(ids.stream().mapToInt(Integer::intValue).toArray());
	}

	private static void date(List<Integer> ids, int[][] t, String dayMonthYear) {
		// Dates are dd/MM/yyyy. The year is read digit by digit, then month and day, each less one
		// as an index. "31/12/2029" gives year [2], [0], [2], [9], month[11] and day[30].
		String[] p = dayMonthYear.split("/");
		for (char d : p[2].toCharArray()) {
			ids.add(t[0][d - '0']);
		}
		ids.add(t[1][Integer.parseInt(p[1]) - 1]);
		ids.add(t[2][Integer.parseInt(p[0]) - 1]);
	}

	private List<String> names(int... ids) {
		List<String> out = new ArrayList<>();
		for (int id : ids) {
			out.add(main.getResources().getResourceEntryName(id));
		}
		return out;
	}
}
