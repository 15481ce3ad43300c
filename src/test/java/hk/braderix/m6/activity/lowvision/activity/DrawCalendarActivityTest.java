/*
 * Drives the draw calendar under Robolectric and checks every month page against the draw fixture
 * the app stores in preferences under "lhc_fixture". The calendar is opened from the util tab or
 * from the records screen. Each test goes through open, which clicks its way in and waits until
 * the pager adapter exists and no dialog shows. checkPages then walks every page, scrolls each
 * grid both ways and compares each bound cell with that date's draw. The tests also rebuild the
 * pages by pausing and resuming, feed a reordered fixture while the server is out of reach, and
 * tap a draw day.
 */
package hk.braderix.m6.activity.lowvision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.time.format.DateTimeFormatter.ofPattern;
import static java.time.temporal.ChronoUnit.MONTHS;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** Draw calendar. */
@RunWith(RobolectricTestRunner.class)
public class DrawCalendarActivityTest {

	/**
	 * Started before each test because every test launches the app, which talks to this server as
	 * it starts.
	 */
	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void utilTileShowsEveryMonthOfTheFixtureFromThisMonth() throws Exception {
		// From the util tab the calendar is only for browsing, so the footer shows the
		// select-month hint and checkPages asserts that no cell is tappable.
		DrawCalendarActivity cal = open(AppHost.start(), R.id.util_tab, R.id.draw_calendar_button);
		assertEquals(cal.getString(R.string.selectmonthhint), text(cal, R.id.footerLabel));
		checkPages(cal);
		// Moving to the first month before the pause lets the test see whether the rebuilt pages
		// keep the month the user was on.
		cal.viewPager.setCurrentItem(0);
		AppHost.run(200);
		String firstMonth = text(cal, R.id.calendarMonthLabel);
		// Kept by reference so the wait below can tell when resume has installed a new adapter.
		Object pages = cal.adapter;
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(cal);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(cal); // back: the pages are built again
		// The rebuild has finished once the adapter is a different object and the progress dialog
		// is gone; up to 15 seconds are allowed.
		assertTrue(AppHost.runUntil(() -> cal.adapter != pages && AppHost.dialog() == null, 15000));
		assertEquals(0, cal.viewPager.getCurrentItem());
		assertEquals(firstMonth, text(cal, R.id.calendarMonthLabel));
	}

	@Test
	@Config(qualifiers = "land") // the grid scrolls, so its cells are bound again
	public void storedNewestFirstFixtureShowsWhileTheServerIsOutOfReach() throws Exception {
		MainActivity main = AppHost.start();
		open(main, R.id.util_tab, R.id.draw_calendar_button).finish();
		// The first open stores the fixture; it is then read back, turned to newest first, and one
		// draw is marked as having a record.
		JSONObject stored = new JSONObject(AppHost.prefs().getString("lhc_fixture", ""));
		JSONArray fix = stored.getJSONArray("lhc_fixture"), reversed = new JSONArray();
		for (int i = fix.length() - 1; i >= 0; i--) reversed.put(fix.get(i));
		// fix.length() / 2 picks the middle entry, e.g. index 4 of 9 draws, and its has_record
		// becomes "Y".
		reversed.getJSONObject(fix.length() / 2).put("has_record", "Y");
		AppHost.prefs().edit().putString("lhc_fixture", stored.put("lhc_fixture", reversed).toString())
				.putString("hkm6_install_SV", "localhost:1").commit(); // nothing listens there
		// With the host pointed at a dead port, the calendar can only be built from the stored
		// fixture; checkPages sorts the draws by date itself.
		DrawCalendarActivity cal = open(main, R.id.util_tab, R.id.draw_calendar_button);
		assertNull(AppHost.dialog()); // the progress overlay is gone
		// checkPages counts dates in a set, so the one marked draw gives 1 even though it is seen
		// in both scroll passes.
		assertEquals(1, checkPages(cal));
	}

	@Test
	public void fromMyRecordsATappedDrawDayOpensItsRecords() throws Exception {
		MainActivity main = AppHost.start();
		MyRecordActivity records = AppHost.openFromTab(main, R.id.util_tab, R.id.my_record_button, MyRecordActivity.class);
		// Tab 0 tells open to skip the tab click, because the calendar button is on the records
		// screen itself.
		DrawCalendarActivity cal = open(records, 0, R.id.imageViewInMyRecord_calendar);
		// Opened from My Records, the footer asks the user to tap a draw day, and draw cells get
		// click listeners.
		assertEquals(cal.getString(R.string.click_to_check_winning_numbers), text(cal, R.id.footerLabel));
		cal.viewPager.setCurrentItem(0); // a month of past draws
		AppHost.run(300);
		RecyclerView grid = grid(cal, 0);
		View day = grid.getChildAt(0);
		// Takes the first child that has a click listener, which is a day with a draw.
		for (int c = 1; !day.hasOnClickListeners(); c++) day = grid.getChildAt(c);
		// The draw number view's tag holds the draw key, which the records screen must then show
		// in its top key text.
		String kei = (String) day.findViewById(R.id.draw_no).getTag();
		day.performClick();
		MyRecordActivity drawRecords = AppHost.launchNext(cal, MyRecordActivity.class);
		assertTrue(AppHost.runUntil(() -> kei.equals(text(drawRecords, R.id.topKeyText)), 15000));
		assertEquals(records.getString(R.string.lottery_draw_record_title), text(drawRecords, R.id.title_text));
	}

	/** Clicks the tab (if any) and the button, and follows to the calendar once its pages are built. */
	private static DrawCalendarActivity open(Activity from, int tab, int button) {
		// A tab of 0 means the button is already on screen; the 300 ms run lets the tab's fragment
		// appear before the button is looked up.
		if (tab != 0) from.findViewById(tab).performClick();
		AppHost.run(300);
		from.findViewById(button).performClick();
		DrawCalendarActivity cal = AppHost.launchNext(from, DrawCalendarActivity.class);
		// A non-null adapter together with no dialog marks the end of loading, with 15 seconds as
		// the limit.
		assertTrue(AppHost.runUntil(() -> cal.adapter != null && AppHost.dialog() == null, 15000));
		return cal;
	}

	/**
	 * Pages against the stored fixture: a month each from the first draw to the last, opened on this month; each cell's
	 * day, draw number, jackpot colour, record icon, today's mark, no tap; cells seen at the grid's end, then bound again
	 * at its start. Returns the number of record icons.
	 */
	private static int checkPages(DrawCalendarActivity cal) throws Exception {
		// Draws are keyed by their dd/MM/yyyy date so each grid cell can look up its own draw; the
		// earliest and latest dates fix the page range.
		JSONArray fix = new JSONObject(AppHost.prefs().getString("lhc_fixture", "")).getJSONArray("lhc_fixture");
		Map<LocalDate, JSONObject> draws = new HashMap<>();
		for (int i = 0; i < fix.length(); i++) {
			draws.put(LocalDate.parse(fix.getJSONObject(i).getString("draw_date"), ofPattern("dd/MM/yyyy")), fix.getJSONObject(i));
		}
		YearMonth first = YearMonth.from(Collections.min(draws.keySet()));
		LocalDate today = LocalDate.now();
		// Page count is the month span plus one: draws from month 1 to month 3 of a year give
		// until() = 2 and so 3 pages. The current item must be this month's offset from the first
		// month.
		assertEquals(first.until(YearMonth.from(Collections.max(draws.keySet())), MONTHS) + 1, cal.adapter.getCount());
		assertEquals(first.until(YearMonth.from(today), MONTHS), cal.viewPager.getCurrentItem());
		assertEquals(label(YearMonth.from(today)), text(cal, R.id.calendarMonthLabel));
		Set<LocalDate> records = new HashSet<>();
		for (int p = 0; p < cal.adapter.getCount(); p++) {
			YearMonth month = first.plusMonths(p);
			cal.viewPager.setCurrentItem(p);
			AppHost.run(200);
			assertEquals(label(month), text(cal, R.id.calendarMonthLabel));
			RecyclerView grid = grid(cal, p);
			// dy is 1000 and then -1000, stopping at -3000, so each grid is checked after
			// scrolling down and again after scrolling back up.
			for (int dy = 1000; dy >= -1000; dy -= 2000) {
				grid.scrollBy(0, dy);
				AppHost.run(100);
				for (int c = 0; c < grid.getChildCount(); c++) {
					View cell = grid.getChildAt(c);
					// The day is the cell position minus the weekday of the 1st, with Sunday as 0
					// through getValue() % 7, plus 1. If the 1st is a Wednesday (3), position 3 is
					// day 1 and positions 0 to 2 are blanks with a day below 1.
					int day = grid.getChildAdapterPosition(cell) - month.atDay(1).getDayOfWeek().getValue() % 7 + 1;
					// Blanks before the 1st and after the last day get a null date, so they must
					// show no day, no draw and no background colour.
					LocalDate date = day >= 1 && day <= month.lengthOfMonth() ? month.atDay(day) : null;
					JSONObject d = draws.get(date);
					String at = "" + date;
					assertEquals(at, date == null ? "" : "" + day, text(cell, R.id.text_date));
					// The draw number shown is the part of draw_kei after its first slash,
					// followed by 期.
					assertEquals(at, d == null ? "" : d.getString("draw_kei").split("/")[1] + "期", text(cell, R.id.draw_no));
					// Jackpot draws (is_jdb "Y") use the coloured background and other draws the
					// plain draw colour; a cell without a draw must have no background, compared
					// as 0.
					assertEquals(at, d == null ? 0 : cal.getResources().getColor(d.getString("is_jdb").equals("Y")
							? R.color.calendardrawcoloredbg : R.color.calendardrawcolor),
							cell.getBackground() == null ? 0 : ((ColorDrawable) cell.getBackground()).getColor());
					assertEquals(at, d != null && d.getString("has_record").equals("Y"), shown(cell, R.id.record_icon));
					assertEquals(at, today.equals(date), shown(cell, R.id.today_icon));
					assertFalse(at, cell.hasOnClickListeners());
					// Dates go into a set, so a cell bound in both passes counts once.
					if (shown(cell, R.id.record_icon)) records.add(date);
				}
			}
		}
		return records.size();
	}

	/**
	 * Builds the month header as the year, 年, the month number without padding, then 月; the month
	 * label must match it.
	 */
	private static String label(YearMonth month) {
		return month.getYear() + "年" + month.getMonthValue() + "月";
	}

	private static boolean shown(View cell, int id) {
		return cell.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Each page is a fragment whose view holds that month's RecyclerView grid.
	 */
	private static RecyclerView grid(DrawCalendarActivity cal, int page) {
		return cal.adapter.getItem(page).getView().findViewById(R.id.calendar_recyclerview);
	}

	private static String text(Activity in, int id) {
		return text(in.getWindow().getDecorView(), id);
	}

	private static String text(View in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}
}
