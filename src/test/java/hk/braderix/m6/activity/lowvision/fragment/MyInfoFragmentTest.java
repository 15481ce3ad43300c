/*
 * Tests the my info tab and the update check made on start. Each test fixes the installed version
 * and stores a server host, starts the app, and waits for the reply cached in
 * "has_update_jsonObject". The "has_update" flag drives the update badge, and the update row's
 * dialog offers the reply's market link. The rating row stores "has_five_star" and opens a view
 * intent. The next start hides the rating badge and picks the update tab icon from these stored
 * values.
 */
package hk.braderix.m6.activity.lowvision.fragment;

import static hk.braderix.m6.activity.lowvision.host.AppHost.imageRes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.activity.MainActivity;
import hk.braderix.m6.activity.lowvision.activity.SystemSettingActivity;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** The "my info" tab and the update check. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoFragmentTest {

	private final SharedPreferences prefs = AppHost.prefs();

	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void anOlderVersionIsToldOfTheUpdateAndRates() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// an older version installed; a stored host lets the first start's update check reach the server
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
		prefs.edit().putString("hkm6_install_SV", "localhost").commit();
		MainActivity main = AppHost.start();
		// The update check runs on the first start, so its cached reply is awaited here.
		assertTrue(AppHost.runUntil(() -> prefs.contains("has_update_jsonObject"), 15000));
		assertEquals("Y", prefs.getString("has_update", ""));
		JSONObject update = new JSONObject(prefs.getString("has_update_jsonObject", ""));

		main.findViewById(R.id.my_info_tab).performClick();
		AppHost.run(300);
		assertEquals(View.VISIBLE, main.findViewById(R.id.update_badge).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.rating_badge).getVisibility());
		// The label is followed by the version name in parentheses.
		assertEquals(main.getString(R.string.version_label) + "(1.0)",
				((TextView) main.findViewById(R.id.version_text)).getText().toString());

		main.findViewById(R.id.update_layout).performClick();
		AlertDialog dialog = (AlertDialog) AppHost.dialog();
		String text = AppHost.text(dialog.getWindow().getDecorView());
		assertTrue(text, text.contains(update.getString("title")) && text.contains(update.getString("body")));
		// The positive button opens the reply's market link.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.run(100);
		assertEquals(update.getString("market"), shadowOf(main).getNextStartedActivity().getDataString());

		main.findViewById(R.id.rating_layout).performClick();
		// Tapping rating stores "Y" before the view intent is checked.
		assertEquals("Y", prefs.getString("has_five_star", ""));
		assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
		main.findViewById(R.id.setting_layout).performClick();
		assertEquals(SystemSettingActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// After rating, a new start shows the update2 icon and hides the rating badge.
		MainActivity again = AppHost.start();
		assertEquals(R.drawable.update2, imageRes(again.findViewById(R.id.update_tab_button)));
		again.findViewById(R.id.my_info_tab).performClick();
		AppHost.run(300);
		assertEquals(View.GONE, again.findViewById(R.id.rating_badge).getVisibility());
	}

	@Test
	public void theLatestVersionHasNoUpdateAndTheIconFollowsRating() throws Exception {
		prefs.edit().putString("hkm6_install_SV", "localhost").commit();
		MainActivity main = AppHost.start();
		assertTrue(AppHost.runUntil(() -> prefs.contains("has_update_jsonObject"), 15000));
		assertEquals("N", prefs.getString("has_update", ""));
		// With no update and no rating yet, the tab shows update2.
		assertEquals(R.drawable.update2, imageRes(main.findViewById(R.id.update_tab_button)));

		main.findViewById(R.id.my_info_tab).performClick();
		AppHost.run(300);
		assertEquals(View.GONE, main.findViewById(R.id.update_badge).getVisibility());
		main.findViewById(R.id.update_layout).performClick();
		// With no update, the update row shows no dialog.
		assertNull(AppHost.dialog());
		main.findViewById(R.id.rating_layout).performClick();
		// Rating opens the store page for the app's own package.
		assertEquals("market://details?id=" + main.getPackageName(),
				shadowOf(main).getNextStartedActivity().getDataString());

		MainActivity again = AppHost.start();
		// Once rated, with no update, the next start shows the update icon.
		assertEquals(R.drawable.update, imageRes(again.findViewById(R.id.update_tab_button)));
	}
}
