/*
 * Robolectric tests of the bet picker SelectBallActivity and of the smart-combination screen that
 * opens it in preset modes. Keypad taps, mode switches and button clicks go through small helpers
 * that run the looper briefly after each action. Results are read from the activity's betList, a
 * list of HashMaps keyed by names such as ball_num_list and ball_num_dan_list. A ball counts as
 * picked or marked when its keypad image equals the grey image table entry for it. Dialog messages
 * are read through alert, which also dismisses the dialog so the next check starts with none
 * showing.
 */
package hk.braderix.m6.activity.lowvision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.constant.ballImage_grey;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** Pick, generate, count and save bets; the smart-combination presets. */
@RunWith(RobolectricTestRunner.class)
public class SelectBallActivityTest {

	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void pickGenerateCountAndSaveBets() throws Exception {
		SelectBallActivity s = open(R.id.select_ball_button, SelectBallActivity.class);
		// The next draw number shown matches the one in the app's cached draw.
		assertEquals(AppHost.cachedDraw().getString("next_kei"), text(s, R.id.next_kei_text));
		tap(s, 1, 2, 3, 4, 5, 6, 7); // single: a second bet after six picks
		// After seven taps, ball 7 shows its grey image and ball 1 does not.
		assertTrue(grey(s, 7) && !grey(s, 1));
		click(s, R.id.generate_button);
		// Generate fills the second bet, index 1, up to six numbers.
		assertEquals(6, balls(s, 1, "ball_num_list").size());
		click(s, R.id.count_button);
		// Two complete bets give a count of 2.
		assertEquals("共2注", text(s, R.id.count_text));

		click(s, R.id.toggle_panel_button); // keypad away: the bet rows show
		// With the keypad hidden, the bet rows are looked up only after 800 ms of looper time.
		AppHost.run(800);
		View first = row(s, 0);
		first.findViewById(R.id.duo_kei_jin_duo_bao_checkbox).performClick();
		first.findViewById(R.id.over_prize_layout).performClick();
		AppHost.run(200);
		// The over-prize options show as the first visible ListView under the decor view; choosing
		// position 1 gives the amount checked below.
		ListView options = find(s.getWindow().getDecorView(), ListView.class);
		options.performItemClick(null, 1, 1);
		AppHost.run(200);
		HashMap bet = s.betList.get(0);
		// All three flags read "Y", including is_duo_kei, although only the jin-duo-bao box and
		// the over-prize option were clicked.
		assertEquals(Arrays.asList("Y", "Y", "Y", "10000000"), Arrays.asList(bet.get("is_duo_kei"),
				bet.get("is_duo_kei_jin_duo_bao"), bet.get("is_duo_kei_over_prize"), bet.get("duo_kei_over_prize")));
		((EditText) row(s, 1).findViewById(R.id.remark_edit)).setText("mine");
		first.findViewById(R.id.bet_action_button).performClick(); // delete the first bet
		AppHost.run(300);
		assertEquals(1, s.betList.size());
		// The remaining row is numbered again from 1.
		assertEquals("1", ((TextView) row(s, 0).findViewById(R.id.bet_number_text)).getText().toString());

		// Waits up to 60000 ms for drawSettled before saving.
		assertTrue(AppHost.drawSettled(60000));
		click(s, R.id.save_button);
		// A successful save empties betList, and the count panel is hidden after it.
		assertTrue(AppHost.runUntil(() -> s.betList.isEmpty(), 10000));
		assertEquals(View.GONE, s.findViewById(R.id.count_panel).getVisibility());
		s.findViewById(R.id.toolbar_record_text).performClick();
		MyRecordActivity records = AppHost.launchNext(s, MyRecordActivity.class);
		// The saved remark appearing in MyRecordActivity shows that the bet reached the records.
		assertTrue(AppHost.runUntil(() -> AppHost.text(records.getWindow().getDecorView()).contains("mine"), 10000));
	}

	@Test
	public void modesFollowTheirRulesAndChecksShowDialogs() throws Exception {
		SelectBallActivity s = open(R.id.select_ball_button, SelectBallActivity.class);
		// Saving with no bets shows alert_no_bet, and counting three picks shows the six-number
		// alert.
		click(s, R.id.save_button);
		assertEquals(s.getString(R.string.alert_no_bet), alert());
		tap(s, 1, 2, 3);
		click(s, R.id.count_button);
		assertEquals(s.getString(R.string.alert_need_6_numbers), alert());

		mode(s, R.id.type_two_button); // multiple: resets, then 7 and one more
		// The mode switch empties betList and clears the grey state.
		assertTrue(s.betList.isEmpty() && !grey(s, 1));
		tap(s, 1, 2, 3);
		click(s, R.id.save_button);
		assertEquals(s.getString(R.string.alert_need_7_numbers), alert());
		click(s, R.id.generate_button);
		click(s, R.id.generate_button);
		// Two generates on top of three picks fill one bet with eight numbers.
		assertEquals(8, balls(s, 0, "ball_num_list").size());
		// Eight numbers taken six at a time give 8!/(6!·2!) = 28 bets.
		assertEquals("共28注", count(s));

		mode(s, R.id.type_three_button); // banker: legs after five bankers
		tap(s, 1, 2, 3, 4, 5, 6);
		click(s, R.id.save_button);
		assertEquals(s.getString(R.string.alert_need_7_numbers), alert());
		tap(s, 7);
		// The lists hold zero-based indexes, so balls 1 to 5 become bankers 0 to 4 and balls 6 and
		// 7 become legs 5 and 6.
		assertEquals(Arrays.asList(0, 1, 2, 3, 4), balls(s, 0, "ball_num_dan_list"));
		assertEquals(Arrays.asList(5, 6), balls(s, 0, "ball_num_list"));
		// Five bankers plus one of the two legs make 2 bets.
		assertEquals("共2注", count(s));

		mode(s, R.id.type_four_button); // 心水: all greyed, six ungreyed are the pick
		assertTrue(grey(s, 1) && grey(s, 20));
		click(s, R.id.generate_button);
		// With nothing ungreyed, generate shows the six-number alert.
		assertEquals(s.getString(R.string.alert_need_6_numbers), alert());
		tap(s, 11, 12, 13, 14, 15, 16);
		click(s, R.id.generate_button);
		// Tapping balls 11 to 16 ungreys them, and they are stored as indexes 10 to 15.
		assertEquals(Arrays.asList(10, 11, 12, 13, 14, 15), balls(s, 0, "ball_num_list"));

		mode(s, R.id.type_seven_button); // 重號減: five marks at most
		tap(s, 1, 2, 3, 4, 5, 6);
		// The sixth tap is refused with the five-number alert.
		assertEquals(s.getString(R.string.alert_max_5_numbers), alert());
		// Ball 5 stays grey as a mark, and the refused ball 6 does not turn grey.
		assertTrue(!grey(s, 6) && grey(s, 5));
	}

	@Test
	public void presetsOpenThePickerInTheirModes() throws Exception {
		CongMinZuHeActivity combos = open(R.id.congMinZuHeButton, CongMinZuHeActivity.class);
		// Each row holds the button, the expected type label and the bet count: four marks give
		// 4·3/2 = 6 pairs or 4·3·2/6 = 4 triples.
		int[][] presets = {{R.id.first_button, R.string.play_type_5, 6}, {R.id.second_button, R.string.play_type_6, 4}};
		for (int[] p : presets) {
			combos.findViewById(p[0]).performClick();
			SelectBallActivity s = AppHost.launchNext(combos, SelectBallActivity.class);
			AppHost.run(500);
			// The expand button is hidden, so the preset mode cannot be changed from this screen.
			assertEquals(View.GONE, s.findViewById(R.id.expand_button).getVisibility());
			assertEquals(s.getString(p[1]), text(s, R.id.type_label));
			assertEquals(s.getString(R.string.mode_smart_combo), text(s, R.id.mode_text));
			tap(s, 1, 2, 3, 4);
			assertTrue(grey(s, 4));
			click(s, R.id.generate_button);
			// Generate fills betList later, so this waits for it instead of reading it at once.
			assertTrue(AppHost.runUntil(() -> !s.betList.isEmpty(), 10000));
			assertEquals(p[2], s.betList.size()); // one bet for every pair (重號) or every three (重號加) of the marks
			for (HashMap bet : s.betList) {
				assertEquals(6, ((List) bet.get("ball_num_list")).size());
			}
			assertEquals("共" + p[2] + "注", count(s));
		}
	}

	/** Starts the app and opens the given tile of the util tab. */
	private static <T extends Activity> T open(int tile, Class<T> screen) {
		MainActivity main = AppHost.start();
		// Every screen is opened only after drawSettled, so draw data is in place when the screen
		// starts.
		assertTrue(AppHost.drawSettled(60000));
		T opened = AppHost.openFromTab(main, R.id.util_tab, tile, screen);
		AppHost.run(500);
		return opened;
	}

	private static View cell(SelectBallActivity s, int ball) {
		RecyclerView keypad = s.findViewById(R.id.keypad_recyclerview);
		// findViewByPosition only finds laid-out rows, so the keypad is scrolled to the ball first
		// and given 50 ms to lay out.
		keypad.scrollToPosition(ball - 1);
		AppHost.run(50);
		return keypad.getLayoutManager().findViewByPosition(ball - 1);
	}

	private static void tap(SelectBallActivity s, int... balls) {
		for (int b : balls) {
			cell(s, b).performClick();
		}
		AppHost.run(100);
	}

	private static boolean grey(SelectBallActivity s, int ball) {
		// A ball counts as grey when its image resource equals entry ball - 1 of the grey table.
		return AppHost.imageRes((ImageView) cell(s, ball).findViewById(R.id.imageView))
				== ballImage_grey.ballImage_grey_image[ball - 1];
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		AppHost.run(100);
	}

	private static void mode(SelectBallActivity s, int button) {
		click(s, R.id.expand_button);
		click(s, button);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static List balls(SelectBallActivity s, int bet, String key) {
		return (List) s.betList.get(bet).get(key);
	}

	private static String count(SelectBallActivity s) {
		click(s, R.id.count_button);
		// The count text is read only after the count panel becomes visible, within 10000 ms.
		assertTrue(AppHost.runUntil(() -> s.findViewById(R.id.count_panel).getVisibility() == View.VISIBLE, 10000));
		return text(s, R.id.count_text);
	}

	private static View row(SelectBallActivity s, int position) {
		// The position is looked up in the layout manager, so rows that are not laid out come back
		// null.
		return ((RecyclerView) s.findViewById(R.id.ball_list_recyclerview)).getLayoutManager().findViewByPosition(position);
	}

	/** The message of the showing dialog, which is then closed. */
	private static String alert() {
		android.app.Dialog d = AppHost.dialog();
		String message = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
		d.dismiss();
		return message;
	}

	/**
	 * A depth-first search of the view tree that returns the first match, in child order, that
	 * isShown reports visible along its whole ancestor chain.
	 */
	private static <T extends View> T find(View v, Class<T> type) {
		if (type.isInstance(v) && v.isShown()) {
			return type.cast(v);
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			T found = find(((ViewGroup) v).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
