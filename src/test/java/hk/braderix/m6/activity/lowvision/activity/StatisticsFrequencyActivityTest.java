/*
 * Drives the statistics screens through Robolectric and checks them against the server reply that
 * the app caches in preferences under the screen's action name. A tile on the statistics list
 * launches StatisticsFrequencyActivity with that action. rows renders every adapter position as
 * "number value percent;". expected builds the same string from one node of the cached JSON. Each
 * filter or sort click is then checked by naming the node it should select, and whether that node
 * is read backwards. The second test also rebuilds the chart from saved state, then points the
 * server host at an unreachable port to check the cached rows and the error dialog.
 */
package hk.braderix.m6.activity.lowvision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;
import hk.braderix.m6.activity.lowvision.widget.BackgroundProgressView;

/** Number statistics, from the util tab's statistics tile. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsFrequencyActivityTest {

	@Before
	public void server() throws Exception {
		// Runs before each test so that the app's requests have a server process to answer them.
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void occurrenceListsTheNumbersAndTheFiltersPickTheirNode() throws Exception {
		StatisticsActivity tiles = statistics();
		// The tile menu shows the frequency tile and then the interval tile, which is why open is
		// called with positions 0 and 1.
		assertEquals(tiles.getString(R.string.appearance_frequency) + "\n" + tiles.getString(R.string.interval) + "\n",
				AppHost.text(tiles.findViewById(R.id.static_recylerview)));
		StatisticsFrequencyActivity chart = open(tiles, 0);
		assertEquals("occurrence", chart.getIntent().getStringExtra("Action"));
		// Waiting for both the cached key and bound rows avoids comparing before the list is
		// filled, with a cap of 15 s.
		assertTrue(AppHost.runUntil(() -> AppHost.prefs().contains("occurrence") && rows(chart).length() > 0, 15000));
		JSONObject reply = new JSONObject(AppHost.prefs().getString("occurrence", ""));
		// The default view uses the this-year, include and number-order node, read front to back.
		assertEquals(expected(reply, "this_year_include_number", false), rows(chart));

		// The exclude button and then hot2cold select the "this_year_exclude_hot2cold" node.
		chart.findViewById(R.id.activity_statistics_monthly_exclude_btn).performClick();
		chart.findViewById(R.id.sorting_hot2cold).performClick();
		assertEquals(expected(reply, "this_year_exclude_hot2cold", false), rows(chart));
		// The exchange button keeps that node but reverses it, so the last JSON row is shown
		// first.
		chart.findViewById(R.id.sorting_exchange_button).performClick();
		assertEquals(expected(reply, "this_year_exclude_hot2cold", true), rows(chart));
		// Switching the period to the last 50 keeps both exclude and the reversed order.
		chart.findViewById(R.id.activity_statistics_filter_btn).performClick();
		chart.findViewById(R.id.activity_statistics_last_50).performClick();
		assertEquals(expected(reply, "last_50_exclude_hot2cold", true), rows(chart));
		assertEquals(chart.getString(R.string.statistics_chart_frequency) + "(" + chart.getString(R.string.statistics_chart_frequency_we3)
				+ ")", ((TextView) chart.findViewById(R.id.item_header_textview)).getText().toString());
	}

	@Test
	public void intervalShowsItsCacheAtOnceAndNoReplyGivesTheDialog() throws Exception {
		StatisticsActivity tiles = statistics();
		StatisticsFrequencyActivity chart = open(tiles, 1);
		assertEquals("interval", chart.getIntent().getStringExtra("Action"));
		// The interval action hides the period filter, so its nodes carry no year prefix, such as
		// "include_hot2cold".
		assertEquals(View.GONE, chart.findViewById(R.id.activity_statistics_filter_btn).getVisibility());
		assertTrue(AppHost.runUntil(() -> AppHost.prefs().contains("interval") && rows(chart).length() > 0, 15000));
		chart.findViewById(R.id.sorting_hot2cold).performClick();
		String shown = rows(chart);
		assertEquals(expected(new JSONObject(AppHost.prefs().getString("interval", "")), "include_hot2cold", false), shown);
		// The text after the first row's number and its space starts with the everytime label, the
		// form expected gives an interval of "0".
		assertTrue(shown, shown.startsWith(chart.getString(R.string.everytime), shown.indexOf(' ') + 1));
		// A second activity is built from the same intent and then recreated, so the fragment is
		// restored from saved state.
		ActivityController<StatisticsFrequencyActivity> turned = Robolectric.buildActivity(StatisticsFrequencyActivity.class, chart.getIntent()).setup();
		turned.recreate(); // as on turning the phone: from its saved state
		// Exactly one fragment after recreation shows that the restored fragment was not joined by
		// a freshly added copy.
		assertEquals(1, turned.get().getSupportFragmentManager().getFragments().size());
		assertTrue(AppHost.runUntil(() -> rows(turned.get()).length() > 0, 15000));

		// the server out of reach: the cached chart shows at once, and the failed request gives its dialog
		AppHost.prefs().edit().putString("hkm6_install_SV", "localhost:1").commit();
		StatisticsFrequencyActivity again = open(tiles, 1);
		// Before any request can fail, the new chart shows the earlier cached reply in the default
		// include/number order.
		assertEquals(expected(new JSONObject(AppHost.prefs().getString("interval", "")), "include_number", false), rows(again));
		assertTrue(AppHost.runUntil(() -> AppHost.dialog() instanceof AlertDialog, 15000));
		assertEquals(again.getString(R.string.statistics_alert_no_data),
				((TextView) AppHost.dialog().findViewById(android.R.id.message)).getText().toString());
	}

	/**
	 * Starts the app, waits up to 20 s for a settled draw, then opens statistics from the util
	 * tab.
	 */
	private static StatisticsActivity statistics() {
		MainActivity main = AppHost.start();
		assertTrue(AppHost.drawSettled(20000));
		return AppHost.openFromTab(main, R.id.util_tab, R.id.statistics_button, StatisticsActivity.class);
	}

	/**
	 * getChildAt counts laid-out children, so a tile index matches its adapter position only while
	 * the menu is unscrolled.
	 */
	private static StatisticsFrequencyActivity open(StatisticsActivity tiles, int tile) {
		RecyclerView menu = tiles.findViewById(R.id.static_recylerview);
		menu.getChildAt(tile).findViewById(R.id.menu_item_container).performClick();
		return AppHost.launchNext(tiles, StatisticsFrequencyActivity.class);
	}

	/** Every row the list binds, as "number value bar%;". */
	private static String rows(StatisticsFrequencyActivity chart) {
		// Binds each position into a fresh holder instead of reading laid-out rows, so rows off
		// screen are counted too; view type 0 is used for every row.
		RecyclerView list = chart.findViewById(R.id.statistics_recyclerview);
		StringBuilder out = new StringBuilder();
		// With no adapter yet the loop runs zero times and returns "", which runUntil treats as
		// not ready.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
			RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
			list.getAdapter().bindViewHolder(row, i);
			try {
				// The bar's private "percent" field is read by reflection. expected passes
				// bar_percent through Float so that both sides print alike, for example "12"
				// becomes "12.0".
				Field bar = BackgroundProgressView.class.getDeclaredField("percent");
				bar.setAccessible(true);
				// Row text "7\n12\n" with a bar of 3.5 becomes "7 12 3.5;", the same shape
				// expected builds.
				out.append(AppHost.text(row.itemView).replace('\n', ' ')).append(bar.get(row.itemView.findViewById(R.id.progress_bar)))
						.append(';');
			} catch (ReflectiveOperationException e) {
				// A reflection failure fails the test rather than producing a shorter string.
				throw new AssertionError(e);
			}
		}
		return out.toString();
	}

	private static String expected(JSONObject reply, String node, boolean reversed) throws Exception {
		JSONArray rows = reply.getJSONArray(node);
		StringBuilder out = new StringBuilder();
		for (int k = 0; k < rows.length(); k++) {
			// When reversed, k = 0 reads index 48 of a 49-row node.
			JSONObject row = rows.getJSONObject(reversed ? rows.length() - 1 - k : k);
			// Interval nodes show "interval", with "0" replaced by the everytime label. Occurrence
			// nodes show "occurrence".
			String value = row.has("interval") ? (row.getString("interval").equals("0") ? RuntimeEnvironment.getApplication().getString(R.string.everytime) : row.getString("interval"))
					: row.getString("occurrence");
			out.append(row.getString("number")).append(' ').append(value).append(' ')
					.append(Float.valueOf(row.getString("bar_percent"))).append(';');
		}
		// Every node checked must hold 49 rows. This is asserted after the string is built.
		assertEquals(49, rows.length());
		return out.toString();
	}
}
