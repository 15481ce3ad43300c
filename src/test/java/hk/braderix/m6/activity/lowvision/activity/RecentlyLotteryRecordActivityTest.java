/*
 * Robolectric test of the recent-draw history screen opened from the util tab, checked against the
 * history JSON kept in shared preferences under "lhc_history". Setup turns the zodiac and tail
 * rows on and the five-element row off, and checkFirstRow relies on exactly those settings. The
 * test checks the first row in both number orders and both list directions, then empties the
 * stored history and uses refresh to fill it again. Last, it points the server address at a port
 * where nothing listens and checks that the stored list still fills the screen.
 */
package hk.braderix.m6.activity.lowvision.activity;

import static hk.braderix.m6.activity.lowvision.host.AppHost.imageRes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.constant.ballImage;
import hk.braderix.m6.activity.lowvision.constant.ballImage_taihao;
import hk.braderix.m6.activity.lowvision.constant.zodiacImage;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** Recent draw history. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyLotteryRecordActivityTest {

	@Before
	public void serverAndSettings() throws Exception {
		// ensureStarted runs before every test, so each test begins with the server process up.
		StandInServerProcess.ensureStarted();
		AppHost.prefs().edit().putBoolean("activity_system_setting_xianshishengxiao", true) // as the settings screen sets them
				.putBoolean("activity_system_setting_xianshiwuxing", false)
				.putBoolean("activity_system_setting_xianshitaihao", true).commit();
	}

	@Test
	public void utilTileShowsTheHistoryInBothOrdersRefreshesAndKeepsIt() throws Exception {
		MainActivity main = AppHost.start();
		RecentlyLotteryRecordActivity history = open(main);
		// Loading is over once the adapter exists and no dialog is showing; this waits up to 15000
		// ms for both.
		assertTrue(AppHost.runUntil(() -> history.adapter != null && AppHost.dialog() == null, 15000));
		JSONArray rows = stored();
		// The row count matching the stored array shows the list is built from the same JSON that
		// stored() reads.
		assertEquals(rows.length(), history.adapter.getItemCount());
		// The order string picks the key family, so "sort" reads sort_result and sort_xiao_1.
		checkFirstRow(history, rows.getJSONObject(0), "sort");
		// The type toggle swaps the number order but not the row order, so the top row still
		// belongs to stored entry 0.
		history.findViewById(R.id.type_toggle).performClick();
		AppHost.run(200);
		checkFirstRow(history, rows.getJSONObject(0), "unsort");
		// The sort toggle reverses the rows, so the top row now comes from the last stored entry
		// while it keeps the unsort numbers.
		history.findViewById(R.id.sort_toggle).performClick();
		AppHost.run(200);
		checkFirstRow(history, rows.getJSONObject(rows.length() - 1), "unsort");

		// Removing the key first means the contains check below can only pass if refresh wrote it
		// again.
		AppHost.prefs().edit().remove("lhc_history").commit();
		history.findViewById(R.id.refresh_button).performClick();
		// The dialog is already showing right after the click, before the looper has run.
		assertTrue(AppHost.dialog() != null);
		assertTrue(AppHost.runUntil(() -> AppHost.prefs().contains("lhc_history") && AppHost.dialog() == null, 15000));

		history.finish(); // opened again with the server out of reach, the stored list shows at once
		AppHost.prefs().edit().putString("hkm6_install_SV", "localhost:1").commit(); // nothing listens there
		RecentlyLotteryRecordActivity again = open(main);
		// This check runs before any waiting, so the row can only come from the stored list and
		// not from the unreachable server.
		checkFirstRow(again, stored().getJSONObject(0), "sort");
		// The dialog still has to go away after the failed fetch, within 15000 ms.
		assertTrue(AppHost.runUntil(() -> AppHost.dialog() == null, 15000));
	}

	private static RecentlyLotteryRecordActivity open(MainActivity main) {
		return AppHost.openFromTab(main, R.id.util_tab, R.id.recently_record_button, RecentlyLotteryRecordActivity.class);
	}

	private static JSONArray stored() throws Exception {
		// The string holds an object whose array sits under the same key; if the key is missing,
		// the empty default makes JSONObject throw and the test fails.
		return new JSONObject(AppHost.prefs().getString("lhc_history", "")).getJSONArray("lhc_history");
	}

	/** The top row: date, week, number, score, seven balls, zodiac and tails (shown), five elements (hidden), last three digits. */
	private static void checkFirstRow(RecentlyLotteryRecordActivity history, JSONObject r, String order) throws Exception {
		RecyclerView list = history.findViewById(R.id.recyclerview);
		View row = list.getChildAt(0);
		// Child 0 must be adapter position 0, which means the list is scrolled to the top.
		assertEquals(0, list.getChildAdapterPosition(row));
		String text = AppHost.text(row);
		// The header takes the part of draw_kei after the slash, so "A/015" is shown as "015期"
		// after the date and week.
		assertTrue(text, text.startsWith(r.getString("draw_date") + "(" + r.getString("draw_date_week") + ") - "
				+ r.getString("draw_kei").split("/")[1] + "期\n"));
		assertTrue(text, text.contains(history.getString(R.string.caipiaojieguo_score) + "分:" + r.getString("score") + "\n"));
		assertTrue(text, text.contains(history.getString(R.string.cpkj_te3wei_zxyh) + r.getString("te3wei") + "\n"));
		// The seven balls are taken as the first seven children of the parent of the first ball
		// image.
		ViewGroup balls = (ViewGroup) row.findViewById(R.id.item_recently_lottery_ball1_image).getParent();
		for (int i = 0; i < 7; i++) {
			// A ball numbered n maps to index n - 1 of the colour image table, so ball 1 uses
			// entry 0.
			assertEquals(ballImage.ballImage_image[r.getJSONArray(order + "_result").getInt(i) - 1], imageRes((ImageView) balls.getChildAt(i)));
		}
		assertEquals(zodiacImage.zodiac_image[r.getInt(order + "_xiao_1") - 1],
				imageRes((ImageView) row.findViewById(R.id.item_recently_lottery_zodiac_1_image)));
		// The tail digit indexes its table with no offset and is always read from sort_tw_1,
		// whatever the order.
		assertEquals(ballImage_taihao.ballImage_taihao_image[r.getInt("sort_tw_1")],
				imageRes((ImageView) row.findViewById(R.id.item_recently_lottery_draw_result_taihao_record_1)));
		// Visible and gone follow the zodiac-on and five-element-off preferences written in setup.
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_recently_lottery_zodiac_row).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.item_recently_lottery_wuxing_row).getVisibility());
	}
}
