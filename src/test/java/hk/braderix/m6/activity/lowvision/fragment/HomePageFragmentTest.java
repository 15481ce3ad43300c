/*
 * Tests the home tab fragment against the draw cached in "DXAX". Ball, zodiac, five-element and
 * taihao images come from the constant tables, indexed by values in lhc_result. The rows shown
 * follow the display switches. Status values switch the drawing, bet and message panels. Edited
 * JSON is committed and then applied with refreshIfUpdated, without any server round trip. The
 * drawn or sorted order is stored in "sort_option" and survives a new start. A destroyed fragment
 * must leave no receivers or pending callbacks.
 */
package hk.braderix.m6.activity.lowvision.fragment;

import static hk.braderix.m6.activity.lowvision.host.AppHost.imageRes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.activity.MainActivity;
import hk.braderix.m6.activity.lowvision.constant.ballImage;
import hk.braderix.m6.activity.lowvision.constant.ballImage_taihao;
import hk.braderix.m6.activity.lowvision.constant.wuxingImage;
import hk.braderix.m6.activity.lowvision.constant.zodiacImage;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** Latest draw on the home tab, drawn or sorted order. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {

	/**
	 * Prefix to which "shengxiao", "wuxing" or "taihao" is appended.
	 */
	private static final String SHOW = "activity_system_setting_xianshi";
	private final SharedPreferences prefs = AppHost.prefs();

	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void rowsFollowTheirSettingsAndPanelsTheDrawStatus() throws Exception {
		MainActivity main = AppHost.start();
		assertTrue(AppHost.drawSettled(60000));
		AppHost.run(300);
		HomePageFragment home = home(main);
		View v = home.getView();
		// Under zh-rCN the install country is CN, and the defaults show shengxiao and wuxing but
		// not taihao.
		assertEquals("CN", prefs.getString("hkm6_install_country_code", ""));
		assertTrue(prefs.getBoolean(SHOW + "shengxiao", false) && prefs.getBoolean(SHOW + "wuxing", false));
		assertFalse(prefs.getBoolean(SHOW + "taihao", true));
		assertEquals("shengxiao wuxing", shown(v));
		JSONObject all = new JSONObject(prefs.getString("DXAX", ""));
		JSONObject r = all.getJSONObject("lhc_result");
		// Ball, zodiac and five-element tables are indexed by value minus one, so ball 1 is entry
		// 0. The taihao table is indexed by the value itself.
		assertEquals(ballImage.ballImage_image[r.getInt("sort_1") - 1], imageRes(v.findViewById(R.id.result_ball_1)));
		assertEquals(ballImage.ballImage_image[r.getInt("special") - 1], imageRes(v.findViewById(R.id.result_ball_special)));
		assertEquals(zodiacImage.zodiac_image_j[r.getInt("sort_xiao_2") - 1], imageRes(v.findViewById(R.id.shengxiao_2)));
		assertEquals(wuxingImage.wuxing_image[r.getInt("special_wx") - 1], imageRes(v.findViewById(R.id.wuxing_special)));
		assertEquals(ballImage_taihao.ballImage_taihao_image[r.getInt("sort_tw_1")], imageRes(v.findViewById(R.id.taihao_sort_1)));
		String text = AppHost.text(v);
		// Each value fills a whole text view, so it appears followed by a newline.
		for (String key : new String[] {"prize_1", "zhu_7", "next_kei", "dead_line", "draw_time", "next_prize", "bet_amount"}) {
			assertTrue(key, text.contains(r.getString(key) + "\n"));
		}
		assertTrue(text.contains(all.getString("msg")));
		assertTrue(text.contains(all.getJSONObject("jin_duo_bao").getString("txt_prize")));

		prefs.edit().putBoolean(SHOW + "shengxiao", false).putBoolean(SHOW + "taihao", true).commit();
		// Leaving the tab and coming back makes the fragment reread the switches.
		main.findViewById(R.id.my_info_tab).performClick();
		main.findViewById(R.id.home_tab).performClick();
		AppHost.run(200);
		assertEquals("wuxing taihao", shown(v));
		prefs.edit().putBoolean(SHOW + "wuxing", false).commit();
		main.findViewById(R.id.my_info_tab).performClick();
		main.findViewById(R.id.home_tab).performClick();
		AppHost.run(200);
		assertEquals("taihao", shown(v));
		// With taihao shown, the screen also includes te3wei.
		assertTrue(AppHost.text(v).contains(r.getString("te3wei")));

		View drawing = v.findViewById(R.id.drawing_layout), bets = v.findViewById(R.id.your_bet_layout);
		View timing = v.findViewById(R.id.timing_image), volume = v.findViewById(R.id.volume_button);
		// An empty msg with status DRAWING shows the drawing panel and the timer, hides the bets
		// and message, and disables the volume button.
		all.put("msg", "");
		r.put("status", "DRAWING");
		prefs.edit().putString("DXAX", all.toString()).commit();
		home.refreshIfUpdated();
		assertEquals(View.VISIBLE, drawing.getVisibility());
		assertEquals(View.VISIBLE, timing.getVisibility());
		assertEquals(View.GONE, bets.getVisibility());
		assertEquals(View.GONE, v.findViewById(R.id.msg_layout).getVisibility());
		assertFalse(volume.isClickable());
		// FINISHED hides the drawing panel and enables volume again, but the bets stay hidden.
		r.put("status", "FINISHED");
		prefs.edit().putString("DXAX", all.toString()).commit();
		home.refreshIfUpdated();
		assertEquals(View.GONE, drawing.getVisibility());
		assertEquals(View.GONE, bets.getVisibility());
		assertTrue(volume.isClickable());
		// Only NORMAL brings the bet panel back.
		r.put("status", "NORMAL");
		prefs.edit().putString("DXAX", all.toString()).commit();
		home.refreshIfUpdated();
		assertEquals(View.VISIBLE, bets.getVisibility());

		// a ball no image fits points every draw domain back at the fallback one
		r.put("sort_1", "0");
		// A sort_1 of "0" has no image, since it would be entry -1. The stored host value
		// "elsewhere" is not JSON.
		prefs.edit().putString("DXAX", all.toString()).putString("hkm6_install_SV", "elsewhere").commit();
		home.refreshIfUpdated();
		JSONObject sv = new JSONObject(prefs.getString("hkm6_install_SV", ""));
		assertEquals(main.getString(R.string.fallback_draw_domain), sv.getString("https_tw_draw_domain"));
		// After the refresh the host value is a JSON object with four entries.
		assertEquals(4, sv.length());
	}

	@Test
	public void drawnOrderRedrawsAndIsKeptAcrossStarts() throws Exception {
		MainActivity main = AppHost.start();
		assertTrue(AppHost.drawSettled(60000));
		AppHost.run(300);
		View v = home(main).getView();
		// Sorted order is checked by default.
		assertTrue(((RadioButton) v.findViewById(R.id.yx_sort_radio)).isChecked());
		v.findViewById(R.id.yx_unsort_radio).performClick();
		// Drawn order is stored as 2 and sorted order as 1.
		assertEquals(2, prefs.getInt("sort_option", 0));
		assertOrder(v, "unsort_");

		MainActivity again = AppHost.start();
		// The second start is first waited on until its draw date shows, before waiting for a
		// settled draw.
		assertTrue(AppHost.runUntil(() -> ((TextView) again.findViewById(R.id.draw_date_text)).length() > 0, 15000));
		assertTrue(AppHost.drawSettled(60000));
		AppHost.run(300);
		View w = home(again).getView();
		assertTrue(((RadioButton) w.findViewById(R.id.yx_unsort_radio)).isChecked());
		assertOrder(w, "unsort_");
		w.findViewById(R.id.yx_sort_radio).performClick();
		assertEquals(1, prefs.getInt("sort_option", 0));
		assertOrder(w, "sort_");
	}

	@Test
	public void aDestroyedHomeNeitherListensNorAnimates() throws Exception {
		MainActivity main = AppHost.start();
		HomePageFragment home = home(main);
		InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
		for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			// A receiver whose class is nested in HomePageFragment must no longer be registered.
			assertNotEquals(HomePageFragment.class, w.getBroadcastReceiver().getClass().getEnclosingClass());
		}
		// handler and runnable are read directly from the fragment.
		assertFalse(home.handler.hasCallbacks(home.runnable));
	}

	/**
	 * With prefix "unsort_" this reads unsort_1 to unsort_6, unsort_xiao_3 and unsort_wx_4 from
	 * the cached draw.
	 */
	private void assertOrder(View v, String order) throws Exception {
		JSONObject r = AppHost.cachedDraw();
		int[] balls = {R.id.result_ball_1, R.id.result_ball_2, R.id.result_ball_3, R.id.result_ball_4,
				R.id.result_ball_5, R.id.result_ball_6};
		for (int i = 0; i < 6; i++) {
			assertEquals(order + (i + 1), ballImage.ballImage_image[r.getInt(order + (i + 1)) - 1],
					imageRes((ImageView) v.findViewById(balls[i])));
		}
		assertEquals(zodiacImage.zodiac_image[r.getInt(order + "xiao_3") - 1], imageRes(v.findViewById(R.id.shengxiao_3)));
		assertEquals(wuxingImage.wuxing_image[r.getInt(order + "wx_4") - 1], imageRes(v.findViewById(R.id.wuxing_4)));
	}

	/**
	 * Row names come from resource entry names without "_layout", joined by spaces in a fixed
	 * order. isShown also requires every ancestor to be visible.
	 */
	private static String shown(View v) {
		StringBuilder out = new StringBuilder();
		for (int id : new int[] {R.id.shengxiao_layout, R.id.wuxing_layout, R.id.taihao_layout}) {
			View row = v.findViewById(id);
			if (row.isShown()) {
				out.append(out.length() > 0 ? " " : "").append(v.getResources().getResourceEntryName(id).replace("_layout", ""));
			}
		}
		return out.toString();
	}

	/**
	 * Returns the first HomePageFragment held by the main activity.
	 */
	private static HomePageFragment home(MainActivity main) {
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof HomePageFragment) {
				return (HomePageFragment) f;
			}
		}
		throw new AssertionError("no home fragment");
	}
}
