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
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;
import hk.braderix.m6.activity.lowvision.util.Save_Ball_info_Url;
import hk.braderix.m6.activity.lowvision.util.Save_YuLan_Smart_Generate_36_Url;

/** J15: my saved bets, listed, filtered, deleted and shared; the dialogs and a refresh. */
@RunWith(RobolectricTestRunner.class)
public class MyRecordActivityTest {

	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void savedBetsAreListedFilteredDeletedAndShared() throws Exception {
		MainActivity main = AppHost.start();
		assertTrue(AppHost.drawSettled(60000));
		save(main);
		MyRecordActivity rec = open(main);
		RecyclerView list = rec.findViewById(R.id.recordListView);
		String shown = AppHost.text(list);
		assertTrue(shown, shown.contains(rec.getString(R.string.zhi_xuan_single_ge) + "2" + rec.getString(R.string.zhu_s) + "3"));
		assertTrue(shown, shown.contains("mine\n2\n2" + rec.getString(R.string.zhu)));
		assertEquals(count(rec, 4, 16), text(rec, R.id.noticeText));

		rec.findViewById(R.id.topTypeLayout).performClick();
		rec.findViewById(R.id.btnBBall).performClick();
		AppHost.run(200);
		assertEquals(count(rec, 1, 7), text(rec, R.id.noticeText));
		assertTrue(AppHost.text(list).contains(rec.getString(R.string.pai_si_multi) + "1"));
		rec.findViewById(R.id.btnTab1).performClick();
		assertEquals(count(rec, 4, 16), text(rec, R.id.noticeText));

		// delete the single row (position 1)
		rec.findViewById(R.id.activityMyRecord_btn_delete).performClick();
		row(list, 1).findViewById(R.id.select_button).performClick();
		rec.findViewById(R.id.btnConfirmEdit).performClick();
		assertTrue(AppHost.runUntil(() -> count(rec, 3, 15).equals(text(rec, R.id.noticeText)), 10000));

		rec.findViewById(R.id.activityMyRecord_btn_two).performClick();
		rec.findViewById(R.id.selectAllButton).performClick();
		rec.findViewById(R.id.btnConfirmEdit).performClick();
		assertTrue(AppHost.runUntil(() -> shadowOf(rec).peekNextStartedActivity() != null, 10000));
		Intent send = shadowOf(rec).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(Intent.ACTION_SEND.equals(send.getAction()) && send.getStringExtra(Intent.EXTRA_TEXT).contains("3x1,2,4,5,6,8"));

		rec.findViewById(R.id.imageViewInMyRecord_calendar).performClick();
		assertEquals(DrawCalendarActivity.class.getName(), shadowOf(rec).getNextStartedActivity().getComponent().getClassName());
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
		rec.findViewById(R.id.activityMyRecord_btn_two).performClick();
		said(R.string.select_tindex_2share, rec);
		rec.findViewById(R.id.activityMyRecord_btn_delete).performClick();
		said(R.string.select_tindex_2delete, rec);

		save(main);
		RecyclerView list = rec.findViewById(R.id.recordListView);
		pull(rec.findViewById(R.id.spring_view));
		assertEquals(7, list.getAdapter().getItemCount());
		assertEquals(count(rec, 4, 16), text(rec, R.id.noticeText));
		for (int[] mode : new int[][] {{R.id.activityMyRecord_btn_delete, R.string.select_tindex_2delete},
				{R.id.activityMyRecord_btn_two, R.string.select_tindex_2share}}) {
			rec.findViewById(mode[0]).performClick();
			rec.findViewById(R.id.btnConfirmEdit).performClick();
			said(mode[1], rec);
			rec.findViewById(R.id.activityMyRecord_btn_cancelEdit).performClick();
		}
		rec.findViewById(R.id.btnTab2).performClick();
		rec.findViewById(R.id.activityMyRecord_btn_two).performClick();
		said(R.string.withdebt_cant_generate_tshare, rec);
		assertEquals(count(rec, 1, 1), text(rec, R.id.noticeText));
	}

	/** The showing dialog gives the message; it is closed. */
	static void said(int message, Activity a) {
		Dialog d = AppHost.dialog();
		assertEquals(a.getString(message), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
		d.dismiss();
	}

	/** Saves a single, a multiple, a banker, a multi-draw single and a smart-36 bet for the coming draw. */
	static void save(Activity a) throws Exception {
		String kei = AppHost.cachedDraw().getString("next_kei");
		List<Object> replies = new ArrayList<>();
		Handler h = new Handler(Looper.getMainLooper(), m -> replies.add(m.obj));
		new Save_Ball_info_Url(a, h, kei, Arrays.asList(bet(65281, "N", "mine", 0, 1, 2, 3, 4, 5),
				bet(65282, "N", "", 10, 11, 12, 13, 14, 15, 16), bet(65283, "N", "", 2, 0, 1, 3, 4, 5, 7), bet(65281, "Y", "", 20, 21, 22, 23, 24, 25)));
		new Save_YuLan_Smart_Generate_36_Url(a, h, new JSONObject("{parent_item:{input:'1,2,3,4,5,6,7,8,9,10',remark:'',"
				+ "type:'10-22, 4/4'},child_item:[{input:'1,2,3,4,5,6',type:'SINGLE',remark:''},{input:'5,6,7,8,9,10',type:'SINGLE',remark:''}]}"), kei);
		assertTrue(AppHost.runUntil(() -> replies.size() == 2, 10000));
		for (Object r : replies) {
			assertEquals(r.toString(), "0", new JSONObject(r.toString()).getString("status_code"));
		}
	}

	/** A bet as the ball picker keeps it (balls from 0); a banker's first ball is its banker. */
	private static HashMap<String, Object> bet(int type, String duo, String remark, Integer... balls) {
		HashMap<String, Object> b = new HashMap<>(Map.of("item_type", type, "is_duo_kei", duo, "is_duo_kei_jin_duo_bao", "N",
				"is_duo_kei_over_prize", "N", "duo_kei_over_prize", "0", "remark", remark));
		List<Integer> all = new ArrayList<>(Arrays.asList(balls));
		b.put("ball_num_dan_list", type == 65283 ? List.of(all.remove(0)) : all);
		b.put("ball_num_list", all);
		return b;
	}

	static MyRecordActivity open(MainActivity main) {
		main.findViewById(R.id.util_tab).performClick();
		AppHost.run(200);
		main.findViewById(R.id.my_record_button).performClick();
		MyRecordActivity rec = AppHost.launchNext(main, MyRecordActivity.class);
		RecyclerView list = rec.findViewById(R.id.recordListView);
		assertTrue(AppHost.runUntil(() -> list.getAdapter() != null, 10000));
		AppHost.run(300);
		return rec;
	}

	static String count(Activity a, int tickets, int zhu) {
		return a.getString(R.string.totalTicket) + tickets + a.getString(R.string.zhu) + zhu + a.getString(R.string.notice);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static View row(RecyclerView list, int position) {
		list.scrollToPosition(position);
		AppHost.run(100);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	/** A finger pulling the list down; waits until the refresh has its reply. */
	static void pull(ViewGroup spring) {
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 11; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			spring.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 50, 10 + i * 40, 0));
		}
		View header = spring.getChildAt(0);
		assertEquals(View.VISIBLE, header.getVisibility());
		assertTrue(AppHost.runUntil(() -> header.getVisibility() != View.VISIBLE, 10000));
	}
}
