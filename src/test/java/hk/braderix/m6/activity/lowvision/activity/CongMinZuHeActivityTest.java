/*
 * Robolectric tests driving the smart-combination flow against the server process that
 * StandInServerProcess starts: the utility tab tile, the ball keypad, the YuLanActivity preview,
 * saving, and reopening from my records. Helper methods wrap navigation and the waits for server
 * replies, which poll AppHost.runUntil for up to 15 s. The last two tests cover a keypad without
 * cached draw data and a save the server refuses.
 */
package hk.braderix.m6.activity.lowvision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** Choose, preview and save a smart combination; view a saved one. */
@RunWith(RobolectricTestRunner.class)
public class CongMinZuHeActivityTest {

	/**
	 * Runs before every test so each one can reach the server.
	 */
	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void chooseNumbersPreviewAndSaveTheWheel() throws Exception {
		MainActivity main = AppHost.start();
		CongMinZuHeActivity menu = open(main, R.id.congMinZuHeButton, CongMinZuHeActivity.class);
		RecyclerView grid = menu.findViewById(R.id.grid_view);
		// The menu offers 36 wheel types. The first one, "7-5, 4/6", needs 7 balls and yields 5
		// tickets, as the later assertions show.
		assertEquals(36, grid.getAdapter().getItemCount());
		assertEquals("7-5,\n4/6\n", AppHost.text(grid.getChildAt(0)));
		grid.getChildAt(0).findViewById(R.id.gridContainer).performClick();
		CongMinZuHeSelectBallActivity keypad = AppHost.launchNext(menu, CongMinZuHeSelectBallActivity.class);
		// The counter shows the balls still to pick. It starts at 7 and drops by one per tap, so
		// three taps leave 4.
		assertEquals("7", left(keypad));
		// These are adapter positions; the ball number is position + 1, so position 0 is ball 1.
		for (int ball : new int[] {0, 10, 20}) tap(keypad, ball);
		assertEquals("4", left(keypad));
		// Confirming with only 3 of 7 balls picked shows the set_0007 dialog and starts no
		// activity.
		keypad.findViewById(R.id.confirm_button).performClick();
		AlertDialog dialog = (AlertDialog) AppHost.dialog();
		assertEquals(keypad.getString(R.string.set_0007), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.dismiss();
		assertNull(shadowOf(keypad).getNextStartedActivity());
		// Random fill completes the pick, and clear then restores all 7 slots.
		keypad.findViewById(R.id.rand_button).performClick();
		assertEquals("0", left(keypad));
		keypad.findViewById(R.id.clear_button).performClick();
		assertEquals("7", left(keypad));
		for (int ball : new int[] {2, 9, 16, 23, 30, 37, 44, 48}) tap(keypad, ball); // the eighth pick is refused
		assertEquals("0", left(keypad));

		YuLanActivity preview = preview(keypad);
		String picked = "3,10,17,24,31,38,45";
		// ActionData is a JSON array of quoted ball numbers. The replaceAll turns 3,10,... into
		// "3","10",..., giving ["3","10",...,"45"]. Positions 2, 9, 16 and so on map to balls 3,
		// 10, 17.
		assertEquals("[" + picked.replaceAll("(\\d+)", "\"$1\"") + "]", preview.getIntent().getStringExtra("ActionData"));
		// The input text ends with a newline and the type text is "7-5, 4/6" plus a newline, so
		// the two concatenate into this string.
		assertEquals(picked + "\n7-5, 4/6\n", AppHost.text(preview.findViewById(R.id.inputText)) + AppHost.text(preview.findViewById(R.id.typeText)));
		// The count label wraps the ticket count, 5, between two string resources.
		assertEquals(preview.getString(R.string.title_MyRecordListCount) + "5" + preview.getString(R.string.title_ListMyRecordCountAfter),
				((TextView) preview.findViewById(R.id.countText)).getText().toString());
		List<String> tickets = tickets(preview);
		for (int i = 0; i < 5; i++) {
			// Each ticket row begins with its 1-based index padded to three digits, such as "
			// [001]" and a newline.
			assertTrue(tickets.get(i), tickets.get(i).startsWith(String.format(" [%03d]\n", i + 1)));
			// Wrapping both sides in commas makes "1" fail to match inside "17", so each ticket
			// number must be exactly one of the picked balls.
			for (String n : tickets.get(i).split("\n")[1].split(",")) assertTrue(("," + picked + ",").contains("," + n + ","));
		}

		preview.findViewById(R.id.saveButton).performClick();
		// Saving finishes the preview once the server confirms, which can take up to 15 s.
		assertTrue(AppHost.runUntil(() -> preview.isFinishing(), 15000));
		assertTrue(keypad.isFinishing()); // closed through ActivityCollector
		View row = savedWheel(main);
		// The saved row in my records shows the wheel type, proving the save reached the server.
		assertTrue(AppHost.text(row), AppHost.text(row).contains("7-5, 4/6"));
	}

	@Test
	public void aSavedWheelOpensAsItsRecordWithoutAsking() throws Exception {
		MainActivity main = AppHost.start();
		CongMinZuHeActivity menu = open(main, R.id.congMinZuHeButton, CongMinZuHeActivity.class);
		RecyclerView grid = menu.findViewById(R.id.grid_view);
		// The second grid item is the "8-8, 4/4" type that the reopened record shows below.
		grid.getChildAt(1).findViewById(R.id.gridContainer).performClick();
		CongMinZuHeSelectBallActivity keypad = AppHost.launchNext(menu, CongMinZuHeSelectBallActivity.class);
		keypad.findViewById(R.id.rand_button).performClick();
		YuLanActivity preview = preview(keypad);
		List<String> tickets = tickets(preview);
		String input = AppHost.text(preview.findViewById(R.id.inputText));
		preview.findViewById(R.id.saveButton).performClick();
		assertTrue(AppHost.runUntil(() -> preview.isFinishing(), 15000));

		View row = savedWheel(main);
		row.findViewById(R.id.preview_button).performClick();
		YuLanActivity record = AppHost.launchNext((Activity) row.getContext(), YuLanActivity.class);
		// The record opens from saved data, so no progress dialog appears.
		assertNull(AppHost.dialog()); // no request, so no progress dialog
		assertEquals(View.GONE, record.findViewById(R.id.saveButton).getVisibility());
		// The record screen shows the detail title, the same input as the preview and the type
		// "8-8, 4/4".
		assertEquals(record.getString(R.string.title_ActivityMyRecordDetail) + "\n" + input + "8-8, 4/4\n",
				AppHost.text(record.findViewById(R.id.titleText)) + AppHost.text(record.findViewById(R.id.inputText))
						+ AppHost.text(record.findViewById(R.id.typeText)));
		// The tickets re-rendered from the record match those previewed, row for row.
		assertEquals(tickets, tickets(record));
		RecyclerView list = record.findViewById(R.id.listView);
		TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play_content_text);
		assertEquals(record.getResources().getColor(R.color.orange), first.getCurrentTextColor()); // not won (yet)
	}

	@Test
	public void withoutCurrentDrawDataNoBallStartsPicked() {
		// Opening the keypad directly, without AppHost.start, means no draw data is cached.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), CongMinZuHeSelectBallActivity.class).putExtra("Action", "7-5, 4/6");
		CongMinZuHeSelectBallActivity keypad = Robolectric.buildActivity(CongMinZuHeSelectBallActivity.class, open).setup().get();
		// Confirming at once gets the same set_0007 dialog as an incomplete pick, so none of the 7
		// balls came pre-selected.
		keypad.findViewById(R.id.confirm_button).performClick();
		assertEquals(keypad.getString(R.string.set_0007),
				((TextView) AppHost.dialog().findViewById(android.R.id.message)).getText().toString());
		assertNull(shadowOf(keypad).getNextStartedActivity());
	}

	@Test
	public void aRefusedSaveKeepsTheWheelToSendAgain() throws Exception {
		MainActivity main = AppHost.start();
		CongMinZuHeActivity menu = open(main, R.id.congMinZuHeButton, CongMinZuHeActivity.class);
		((RecyclerView) menu.findViewById(R.id.grid_view)).getChildAt(0).findViewById(R.id.gridContainer).performClick();
		CongMinZuHeSelectBallActivity keypad = AppHost.launchNext(menu, CongMinZuHeSelectBallActivity.class);
		keypad.findViewById(R.id.rand_button).performClick();
		YuLanActivity preview = preview(keypad);
		// The wheel JSON and the upcoming draw's next_kei are captured before the save so they can
		// be compared after the refusal.
		String wheel = preview.resultJson.toString(), kei = AppHost.cachedDraw().getString("next_kei");
		// The admin call with short step_ms and hold_ms must answer with text containing that same
		// kei.
		assertTrue(StandInServerProcess.admin("step_ms=50&hold_ms=50").contains(kei));
		AppHost.run(2000); // until the draw is over: its bets are closed
		preview.findViewById(R.id.saveButton).performClick();
		// The refusal arrives as an AlertDialog whose message names the closed draw.
		assertTrue(AppHost.runUntil(() -> AppHost.dialog() instanceof AlertDialog, 15000));
		assertTrue(((TextView) AppHost.dialog().findViewById(android.R.id.message)).getText().toString().contains(kei));
		// resultJson is unchanged after the refusal, so the same wheel can be sent again.
		assertEquals(wheel, preview.resultJson.toString());
	}

	/** Confirms the picks and waits for the preview's tickets. */
	private static YuLanActivity preview(CongMinZuHeSelectBallActivity keypad) {
		// Confirming with a full pick starts the preview, which then sends the generation request.
		keypad.findViewById(R.id.confirm_button).performClick();
		YuLanActivity preview = AppHost.launchNext(keypad, YuLanActivity.class);
		RecyclerView list = preview.findViewById(R.id.listView);
		// The list has an adapter only once the generation reply has been bound, so this waits for
		// the server.
		assertTrue(AppHost.runUntil(() -> list.getAdapter() != null, 15000));
		return preview;
	}

	/** Every ticket row the list binds. */
	private static List<String> tickets(YuLanActivity screen) {
		RecyclerView list = screen.findViewById(R.id.listView);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			// A holder is created and bound for every position, so rows that are off screen and
			// not laid out are also read.
			RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
			list.getAdapter().bindViewHolder(row, i);
			out.add(AppHost.text(row.itemView));
		}
		return out;
	}

	/** Opens my records and unfolds the smart-combination row. */
	private static View savedWheel(MainActivity main) {
		MyRecordActivity records = open(main, R.id.my_record_button, MyRecordActivity.class);
		RecyclerView list = records.findViewById(R.id.recordListView);
		// Position 1 of the record list is the smart-combination row, which exists only after the
		// records request returns.
		assertTrue(AppHost.runUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 15000));
		View row = list.findViewHolderForAdapterPosition(1).itemView;
		// The row starts folded; the toggle reveals its saved wheels and their preview_button.
		row.findViewById(R.id.toggle_image).performClick();
		return row;
	}

	private static <T extends Activity> T open(MainActivity main, int tile, Class<T> screen) {
		// Every navigation first waits up to 20 s for AppHost.drawSettled, so screens read draw
		// data that is already in place.
		assertTrue(AppHost.drawSettled(20000));
		return AppHost.openFromTab(main, R.id.util_tab, tile, screen);
	}

	private static String left(CongMinZuHeSelectBallActivity keypad) {
		return ((TextView) keypad.findViewById(R.id.pick_count)).getText().toString();
	}

	private static void tap(CongMinZuHeSelectBallActivity keypad, int ball) {
		RecyclerView grid = keypad.findViewById(R.id.ball_grid);
		// findViewHolderForAdapterPosition returns null for rows not laid out, so the grid scrolls
		// and runs 50 ms before the tap.
		grid.scrollToPosition(ball);
		AppHost.run(50);
		grid.findViewHolderForAdapterPosition(ball).itemView.findViewById(R.id.container).performClick();
	}
}
