/*
 * Tests the saved-bets screen end to end. save stores bets for the next draw through the app's own
 * save requests, and open reaches the list from the util tab. The tests then check row text, the
 * notice's ticket and line totals, type filters, delete and share modes, the calendar and preview
 * links, pull to refresh, and the dialogs for empty or missing choices. The last test has
 * StandInServerProcess run the draw, reaches that draw's records through the calendar, and checks
 * grey balls, win icons, prize lines, the smart-36 preview colours and the bingo filter. row,
 * shown and each read rows through the RecyclerView after scrolling them into place.
 */
package hk.braderix.m6.activity.lowvision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.constant.ballImage;
import hk.braderix.m6.activity.lowvision.constant.ballImage_grey;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;
import hk.braderix.m6.activity.lowvision.util.Save_Ball_info_Url;
import hk.braderix.m6.activity.lowvision.util.Save_YuLan_Smart_Generate_36_Url;

/** My saved bets, listed, filtered, deleted and shared; the dialogs and a refresh; a drawn draw's bets. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordActivityTest {

	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void savedBetsAreListedFilteredDeletedAndShared() throws Exception {
		MainActivity main = AppHost.start();
		// Waits for the draw data to settle so that next_kei in the cache is the draw the bets are
		// saved for.
		assertTrue(AppHost.drawSettled(60000));
		save(main);
		MyRecordActivity rec = open(main);
		RecyclerView list = rec.findViewById(R.id.recordListView);
		String shown = AppHost.text(list);
		// The single bet's summary, and the remark "mine" with its counts, must appear in the
		// list's text.
		assertTrue(shown, shown.contains(rec.getString(R.string.zhi_xuan_single_ge) + "2" + rec.getString(R.string.zhu_s) + "3"));
		assertTrue(shown, shown.contains("mine\n2\n2" + rec.getString(R.string.zhu)));
		// count builds the notice line; 4 tickets and 16 lines is the total before any filter.
		assertEquals(count(rec, 4, 16), text(rec, R.id.noticeText));

		rec.findViewById(R.id.topTypeLayout).performClick();
		// This type filter narrows the list to the one multiple ticket of 7 lines; tab 1 brings
		// back the full totals.
		rec.findViewById(R.id.btnBBall).performClick();
		AppHost.run(200);
		assertEquals(count(rec, 1, 7), text(rec, R.id.noticeText));
		assertTrue(AppHost.text(list).contains(rec.getString(R.string.pai_si_multi) + "1"));
		rec.findViewById(R.id.btnTab1).performClick();
		assertEquals(count(rec, 4, 16), text(rec, R.id.noticeText));

		// delete the single row (position 1)
		rec.findViewById(R.id.activityMyRecord_btn_delete).performClick();
		// In delete mode each row gets a select button, and position 1 is the single bet.
		row(list, 1).findViewById(R.id.select_button).performClick();
		rec.findViewById(R.id.btnConfirmEdit).performClick();
		// Deleting the single bet removes one ticket and one line, so the notice goes from 4/16 to
		// 3/15.
		assertTrue(AppHost.runUntil(() -> count(rec, 3, 15).equals(text(rec, R.id.noticeText)), 10000));

		rec.findViewById(R.id.activityMyRecord_btn_two).performClick();
		// Select all in share mode shares every row, so the text includes the banker bet written
		// as banker x others.
		rec.findViewById(R.id.selectAllButton).performClick();
		rec.findViewById(R.id.btnConfirmEdit).performClick();
		assertTrue(AppHost.runUntil(() -> shadowOf(rec).peekNextStartedActivity() != null, 10000));
		Intent send = shadowOf(rec).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The banker bet, saved as balls 2,0,1,3,4,5,7 counted from 0, shows as 3x1,2,4,5,6,8: the
		// first ball becomes the banker and every ball gains one.
		assertTrue(Intent.ACTION_SEND.equals(send.getAction()) && send.getStringExtra(Intent.EXTRA_TEXT).contains("3x1,2,4,5,6,8"));

		rec.findViewById(R.id.imageViewInMyRecord_calendar).performClick();
		assertEquals(DrawCalendarActivity.class.getName(), shadowOf(rec).getNextStartedActivity().getComponent().getClassName());
		// Row 1 after the delete opens a preview whose title must count 2.
		row(list, 1).findViewById(R.id.preview_button).performClick();
		YuLanActivity preview = AppHost.launchNext(rec, YuLanActivity.class);
		assertTrue(AppHost.text(preview.getWindow().getDecorView()).contains(
				preview.getString(R.string.title_MyRecordListCount) + "2" + preview.getString(R.string.title_ListMyRecordCountAfter)));
	}

	@Test
	public void emptyListNothingChosenAndTheSecondTabGiveTheirDialogs() throws Exception {
		MainActivity main = AppHost.start();
		assertTrue(AppHost.drawSettled(60000));
		MyRecordActivity rec = open(main);
		// Before anything is saved, share mode and delete mode each show their select-first dialog
		// at once.
		rec.findViewById(R.id.activityMyRecord_btn_two).performClick();
		said(R.string.select_tindex_2share, rec);
		rec.findViewById(R.id.activityMyRecord_btn_delete).performClick();
		said(R.string.select_tindex_2delete, rec);

		save(main);
		RecyclerView list = rec.findViewById(R.id.recordListView);
		// The bets were saved after the screen opened, so they show only after a pull refresh,
		// giving 7 rows.
		pull(rec.findViewById(R.id.spring_view));
		assertEquals(7, list.getAdapter().getItemCount());
		assertEquals(count(rec, 4, 16), text(rec, R.id.noticeText));
		// In each mode, confirming with nothing selected shows that mode's prompt; cancel leaves
		// the mode so the next one starts clean.
		for (int[] mode : new int[][] {{R.id.activityMyRecord_btn_delete, R.string.select_tindex_2delete},
				{R.id.activityMyRecord_btn_two, R.string.select_tindex_2share}}) {
			rec.findViewById(mode[0]).performClick();
			rec.findViewById(R.id.btnConfirmEdit).performClick();
			said(mode[1], rec);
			rec.findViewById(R.id.activityMyRecord_btn_cancelEdit).performClick();
		}
		// The second tab holds one ticket of one line, and sharing from it is refused with the
		// withdebt message.
		rec.findViewById(R.id.btnTab2).performClick();
		rec.findViewById(R.id.activityMyRecord_btn_two).performClick();
		said(R.string.withdebt_cant_generate_tshare, rec);
		assertEquals(count(rec, 1, 1), text(rec, R.id.noticeText));
	}

	@Test
	public void theActiveCategoryTappedBeforeAnyListKeepsTheScreen() throws Exception {
		MainActivity main = AppHost.start();
		assertTrue(AppHost.drawSettled(60000));
		AppHost.prefs().edit().putString("hkm6_install_SV", "localhost:1").commit(); // nothing listens there: no list
		MyRecordActivity rec = AppHost.openFromTab(main, R.id.util_tab, R.id.my_record_button, MyRecordActivity.class);
		AppHost.run(1000);
		// Choosing the category already in force must leave the screen as it is and keep the
		// general label, even though no list ever arrived.
		rec.findViewById(R.id.topTypeLayout).performClick();
		rec.findViewById(R.id.btnGeneral).performClick();
		assertEquals(rec.getString(R.string.general), text(rec, R.id.topTypeText));
	}

	/** The bets' draw drawn: wins, grey balls, prize lines, the bingo filter, the smart-36 preview's colours. */
	@Test
	public void recordsOfADrawnDrawShowWhatWon() throws Exception {
		MainActivity main = AppHost.start();
		assertTrue(AppHost.drawSettled(60000));
		save(main);
		String kei = AppHost.cachedDraw().getString("next_kei");
		// The admin call makes the server run the next draw with these balls, a 200 ms step and a
		// 500 ms hold; its reply must name the key the bets were saved for.
		assertTrue(StandInServerProcess.admin("step_ms=200&hold_ms=500&balls=1,2,3,4,30,40,49").contains(kei));
		AppHost.run(5000); // until the draw has finished
		MyRecordActivity rec = open(main);
		rec.findViewById(R.id.imageViewInMyRecord_calendar).performClick();
		DrawCalendarActivity cal = AppHost.launchNext(rec, DrawCalendarActivity.class);
		assertTrue(AppHost.runUntil(() -> cal.adapter != null && AppHost.dialog() == null, 15000));
		View day = null;
		// Walks the month pages until a cell's draw-number tag equals the key, stopping at the
		// first page that has it.
		for (int p = 0; day == null && p < cal.adapter.getCount(); p++) {
			cal.viewPager.setCurrentItem(p);
			AppHost.run(200);
			RecyclerView grid = cal.adapter.getItem(p).getView().findViewById(R.id.calendar_recyclerview);
			for (int c = 0; c < grid.getChildCount(); c++) {
				if (kei.equals(grid.getChildAt(c).findViewById(R.id.draw_no).getTag())) day = grid.getChildAt(c);
			}
		}
		// The cell's background view takes the tap that opens that draw's records.
		day.findViewById(R.id.background).performClick();
		MyRecordActivity drawn = AppHost.launchNext(cal, MyRecordActivity.class);
		RecyclerView list = drawn.findViewById(R.id.recordListView);
		// Waits until the records screen shows this draw's key and its list adapter is set.
		assertTrue(AppHost.runUntil(() -> kei.equals(text(drawn, R.id.topKeyText)) && list.getAdapter() != null, 15000));
		AppHost.run(300);
		// single 1-6, smart-36 over 1-10 (lines 1-6, 5-10), multiple 11-17, banker 3 x 1,2,4,5,6,8
		String won = "piece_of_paper_with_tick ";
		// Drawn balls 1 to 4 keep their colour and undrawn 5 and 6 turn grey, winning one ticket
		// in the fifth tier (0000100).
		assertEquals(won + "1 2 3 4 -5 -6 " + prizes(drawn, "0000100"), shown(row(list, 1), R.id.ball_grid));
		assertEquals(won + "1 2 3 4 -5 -6 -7 -8 -9 -10 " + prizes(drawn, "0000100"), shown(row(list, 2), R.id.ball_grid));
		// Row 4, the multiple of 11 to 17, matches no drawn ball, so every ball is grey, the icon
		// is not_win and no ticket wins.
		assertEquals("not_win -11 -12 -13 -14 -15 -16 -17 " + prizes(drawn, "0000000"), shown(row(list, 4), R.id.ball_grid));
		// The banker row reads both grids, banker grid first: 3, 1, 2 and 4 are drawn and 5, 6 and
		// 8 are grey, giving 3 tickets in the fifth tier and 3 in the seventh.
		assertEquals(won + "3 1 2 4 -5 -6 -8 " + prizes(drawn, "0000303"), shown(row(list, 6), R.id.dan_grid, R.id.jiao_grid));

		row(list, 2).findViewById(R.id.preview_button).performClick();
		YuLanActivity preview = AppHost.launchNext(drawn, YuLanActivity.class);
		AppHost.run(300);
		// Preview rows are tagged by text colour: the winning 1-6 line must be green with the
		// fifth prize description, and 5-10 orange.
		int green = preview.getColor(R.color.green), orange = preview.getColor(R.color.orange);
		assertEquals("1,2,3,4,5,6   (" + preview.getResources().getStringArray(R.array.prize_describes)[4] + ") green|5,6,7,8,9,10 orange|",
				each(preview.findViewById(R.id.listView), r -> {
					TextView t = r.findViewById(R.id.play_content_text);
					int c = t.getCurrentTextColor();
					return t.getText() + (c == green ? " green" : c == orange ? " orange" : "");
				}));

		drawn.findViewById(R.id.topTypeLayout).performClick();
		// The bingo filter keeps only winning bets. The single (1 line) and the smart-36 (2 lines)
		// make one header's 3 lines, the banker makes the other header's 6, giving 9 lines across
		// 3 tickets.
		drawn.findViewById(R.id.btnBingo).performClick();
		AppHost.run(300);
		assertEquals(count(drawn, 3, 9), text(drawn, R.id.noticeText));
		String s = drawn.getString(R.string.zhu_s), z = drawn.getString(R.string.zhu) + "|";
		assertEquals(drawn.getString(R.string.zhi_xuan_single_ge) + 2 + s + 3 + z + "1|2|" + drawn.getString(R.string.pai_si_bankerGuan) + 1 + s + 6 + z + "1|",
				each(list, r -> ((TextView) r.findViewById(r.findViewById(R.id.number_text) != null ? R.id.number_text : R.id.title_text)).getText()));
	}

	/** What f reads from each row, each followed by "|". */
	private static String each(RecyclerView list, Function<View, CharSequence> f) {
		String s = "";
		// row scrolls to each index first, so rows beyond the screen are bound before f reads
		// them.
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) s += f.apply(row(list, i)) + "|";
		return s;
	}

	/** The row opened: its win icon, its balls in order ("-" before a grey one) and its prize line. */
	private static String shown(View row, int... grids) {
		// Clicking the toggle opens the row, so its grids and prize line get laid out.
		row.findViewById(R.id.toggle_image).performClick();
		StringBuilder s = new StringBuilder(row.getResources().getResourceEntryName(AppHost.imageRes(row.findViewById(R.id.status_icon))));
		for (int g : grids) {
			Adapter balls = ((GridView) row.findViewById(g)).getAdapter();
			for (int i = 0; i < balls.getCount(); i++) {
				// Each ball item is a map whose first value is its image resource id.
				int image = (Integer) ((Map<?, ?>) balls.getItem(i)).values().iterator().next();
				// Compares the image with each ball's plain and grey image, index n - 1 holding
				// ball n, so each item adds its number, with a minus sign if it is grey.
				for (int n = 1; n <= 49; n++) {
					if (image == ballImage.ballImage_image[n - 1]) s.append(' ').append(n);
					if (image == ballImage_grey.ballImage_grey_image[n - 1]) s.append(" -").append(n);
				}
			}
		}
		TextView prize = row.findViewById(R.id.prize_text);
		// A prize line that is not shown reads as hidden, so a test can tell a missing line from
		// an empty one.
		return s.append(' ').append(prize.isShown() ? prize.getText() : "hidden").toString();
	}

	/** The prize line for the winning tickets per tier, 1st to 7th. */
	private static String prizes(Activity a, String tickets) {
		String s = "";
		// Joins the seven prize_type names, each with its tier's count in brackets, and breaks the
		// line after the fourth; for example, 0000100 puts a count of 1 under the fifth tier.
		for (int p = 0; p < 7; p++) s += a.getResources().getStringArray(R.array.prize_type)[p] + "(" + tickets.charAt(p) + (p == 3 ? ")\n" : ")");
		return s;
	}

	/** The showing dialog gives the message; it is closed. */
	static void said(int message, Activity a) {
		Dialog d = AppHost.dialog();
		assertEquals(a.getString(message), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
		// Dismissing the dialog ensures that the next AppHost.dialog() call finds a newer one.
		d.dismiss();
	}

	/** Saves a single, a multiple, a banker, a multi-draw single and a smart-36 bet for the coming draw. */
	static void save(Activity a) throws Exception {
		String kei = AppHost.cachedDraw().getString("next_kei");
		List<Object> replies = new ArrayList<>();
		// Replies from both save requests arrive on the main looper and are collected as message
		// objects.
		Handler h = new Handler(Looper.getMainLooper(), m -> replies.add(m.obj));
		new Save_Ball_info_Url(a, h, kei, Arrays.asList(bet(65281, "N", "mine", 0, 1, 2, 3, 4, 5),
				bet(65282, "N", "", 10, 11, 12, 13, 14, 15, 16), bet(65283, "N", "", 2, 0, 1, 3, 4, 5, 7), bet(65281, "Y", "", 20, 21, 22, 23, 24, 25)));
		new Save_YuLan_Smart_Generate_36_Url(a, h, new JSONObject("{parent_item:{input:'1,2,3,4,5,6,7,8,9,10',remark:'',"
				+ "type:'10-22, 4/4'},child_item:[{input:'1,2,3,4,5,6',type:'SINGLE',remark:''},{input:'5,6,7,8,9,10',type:'SINGLE',remark:''}]}"), kei);
		// Both requests must reply within 10 seconds, each with status_code 0.
		assertTrue(AppHost.runUntil(() -> replies.size() == 2, 10000));
		for (Object r : replies) {
			assertEquals(r.toString(), "0", new JSONObject(r.toString()).getString("status_code"));
		}
	}

	/** A bet as the ball picker keeps it (balls from 0); a banker's first ball is its banker. */
	private static HashMap<String, Object> bet(int type, String duo, String remark, Integer... balls) {
		// Map.of gives a fixed map, so it is copied into a HashMap before the ball lists are
		// added; none of its values may be null.
		HashMap<String, Object> b = new HashMap<>(Map.of("item_type", type, "is_duo_kei", duo, "is_duo_kei_jin_duo_bao", "N",
				"is_duo_kei_over_prize", "N", "duo_kei_over_prize", "0", "remark", remark));
		List<Integer> all = new ArrayList<>(Arrays.asList(balls));
		// For type 65283 the first ball is removed into a one-ball banker list and the rest stay
		// in ball_num_list, so 2,0,1,3,4,5,7 gives [2] and [0,1,3,4,5,7]. For other types both
		// keys hold the same list.
		b.put("ball_num_dan_list", type == 65283 ? List.of(all.remove(0)) : all);
		b.put("ball_num_list", all);
		return b;
	}

	static MyRecordActivity open(MainActivity main) {
		MyRecordActivity rec = AppHost.openFromTab(main, R.id.util_tab, R.id.my_record_button, MyRecordActivity.class);
		RecyclerView list = rec.findViewById(R.id.recordListView);
		// The adapter is set once the list has loaded, and the extra 300 ms lets the rows be laid
		// out.
		assertTrue(AppHost.runUntil(() -> list.getAdapter() != null, 10000));
		AppHost.run(300);
		return rec;
	}

	static String count(Activity a, int tickets, int zhu) {
		// Builds the notice line: totalTicket, the ticket count, zhu, the line count, then notice.
		return a.getString(R.string.totalTicket) + tickets + a.getString(R.string.zhu) + zhu + a.getString(R.string.notice);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static View row(RecyclerView list, int position) {
		// Scrolling and then running for 100 ms gets the position bound, since
		// findViewHolderForAdapterPosition finds only laid-out rows.
		list.scrollToPosition(position);
		AppHost.run(100);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	/** A finger pulling the list down; waits until the refresh has its reply. */
	static void pull(ViewGroup spring) {
		long t = SystemClock.uptimeMillis();
		// Sends 12 events 10 ms apart: down at y 10, ten moves of 40 px each, and up at y 450.
		for (int i = 0; i <= 11; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 50, 10 + i * 40, 0));
		}
		View header = spring.getChildAt(0);
		// The spring view's first child is its header, which is visible while the refresh runs and
		// hidden once the reply is in.
		assertEquals(View.VISIBLE, header.getVisibility());
		assertTrue(AppHost.runUntil(() -> header.getVisibility() != View.VISIBLE, 10000));
	}
}
