/*
 * End-to-end test of sharing bets: records saved through the main screen are all selected in my
 * records and sent out. The started intent wraps another intent whose text is the share code, and
 * that code is pasted into ShareRecordActivity. The shared rows open in ShowShareRecordActivity,
 * where one row is deleted and another is given a remark, and export then opens my records again.
 * The helpers save, open, said, row, text and count come from the static import of
 * MyRecordActivityTest.
 */
package hk.braderix.m6.activity.lowvision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static hk.braderix.m6.activity.lowvision.activity.MyRecordActivityTest.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** Bets someone shared are pasted, trimmed, given a remark and saved into my records. */
@RunWith(RobolectricTestRunner.class)
public class ShareRecordActivityTest {

	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void aPastedShareIsEditedSavedAndShownInMyRecords() throws Exception {
		MainActivity main = AppHost.start();
		assertTrue(AppHost.drawSettled(60000));
		save(main);
		MyRecordActivity mine = open(main);
		// This button, then select-all and confirm, sends every saved record.
		mine.findViewById(R.id.activityMyRecord_btn_two).performClick();
		mine.findViewById(R.id.selectAllButton).performClick();
		mine.findViewById(R.id.btnConfirmEdit).performClick();
		assertTrue(AppHost.runUntil(() -> shadowOf(mine).peekNextStartedActivity() != null, 10000));
		// getNextStartedActivity takes the started intent, and the inner intent under EXTRA_INTENT
		// carries the share code as EXTRA_TEXT.
		Intent send = shadowOf(mine).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);

		main.findViewById(R.id.share_record_button).performClick();
		ShareRecordActivity share = AppHost.launchNext(main, ShareRecordActivity.class);
		EditText code = share.findViewById(R.id.kei);
		// The first submit, with the field still empty, must give the share_caption message.
		share.findViewById(R.id.commit_login_button).performClick();
		said(R.string.share_caption, share);
		code.setText(send.getStringExtra(Intent.EXTRA_TEXT));
		share.findViewById(R.id.commit_login_button).performClick();
		// Submitting the real code is counted as done once the next activity has been started.
		assertTrue(AppHost.runUntil(() -> shadowOf(share).peekNextStartedActivity() != null, 10000));

		ShowShareRecordActivity show = AppHost.launchNext(share, ShowShareRecordActivity.class);
		RecyclerView rows = show.findViewById(R.id.shard_record_list_recyclerview);
		// Four shared records arrive, and deleting the single leaves three.
		assertEquals(records(show, 4), text(show, R.id.total_count_textview));
		row(rows, 0).findViewById(R.id.share_delete_button).performClick(); // the single
		assertEquals(records(show, 3), text(show, R.id.total_count_textview));
		((EditText) row(rows, 0).findViewById(R.id.edit_remark)).setText("from a friend");
		show.findViewById(R.id.export_textview).performClick();
		assertTrue(AppHost.runUntil(() -> shadowOf(show).peekNextStartedActivity() != null, 10000));

		MyRecordActivity after = AppHost.launchNext(show, MyRecordActivity.class);
		// The notice text is compared with what count builds for 7 and 31, and the saved remark
		// must appear among recordItems.
		assertTrue(AppHost.runUntil(() -> count(after, 7, 31).equals(text(after, R.id.noticeText)), 10000));
		assertTrue(after.recordItems.toString().contains("from a friend"));
		after.findViewById(R.id.back_container).performClick();
		// One back press on my records finishes the three share screens too.
		assertTrue(after.isFinishing() && show.isFinishing() && share.isFinishing());
	}

	/**
	 * For n = 4 this gives total_records + "4" + records.
	 */
	private static String records(Activity a, int n) {
		return a.getString(R.string.total_records) + n + a.getString(R.string.records);
	}
}
