/*
 * Opens system settings from the my info tab and checks its rows by adapter position. Switches
 * write their preference, named KEY plus a key name, as soon as they are toggled. The voice row
 * stores the chosen option index. The link rows start a web page, a mail chooser or nothing. Back
 * finishes the screen, and the home tab then shows or hides its sections to match the display
 * switches. row scrolls to a position before reading it so that the holder exists. A zh-rCN run
 * checks that the privacy row loads the Chinese page path.
 */
package hk.braderix.m6.activity.lowvision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** System settings, opened from the my info tab. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {

	/**
	 * Prefix shared by every settings key checked here.
	 */
	private static final String KEY = "activity_system_setting_";
	private final SharedPreferences prefs = AppHost.prefs();

	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void switchesSaveAtOnceAndRowsOpenTheirPages() {
		MainActivity main = AppHost.start();
		// The install id must be stored first because row 14 shows it.
		assertTrue(AppHost.runUntil(() -> prefs.contains("hkm6_install_id"), 15000));
		SystemSettingActivity s = open(main);
		String installId = prefs.getString("hkm6_install_id", "");
		assertTrue(text(s, 0).contains(s.getString(R.string.settings_push_title)));
		// Row 14 shows the about text followed by the install id in parentheses.
		assertTrue(text(s, 14).contains(s.getString(R.string.settings_about_btn3_content) + "(" + installId + ")"));

		// positions in buildItems: 1-3 push switches, 6-9 display switches
		int[] at = {1, 2, 3, 6, 7, 8, 9};
		String[] keys = {"jiaozhuzhongtishi", "tishizhendong", "tishifasheng", "xianshishengxiao", "xianshiwuxing",
				"xianshitaihao", "xianshibofanganniu"};
		for (int i = 0; i < at.length; i++) {
			// Reading the current value, with false when absent, lets the check hold whichever
			// default was stored, since toggle flips that value.
			boolean was = prefs.getBoolean(KEY + keys[i], false);
			((SwitchButton) row(s, at[i]).findViewById(R.id.setting_switch_button)).toggle();
			// 400 ms gives the switch's change handling time to save before the preference is
			// read.
			AppHost.run(400);
			assertEquals(keys[i], !was, prefs.getBoolean(KEY + keys[i], false));
		}

		// Row 4 opens a list of voice languages. find returns the first ListView under the decor
		// view.
		row(s, 4).findViewById(R.id.setting_row_layout).performClick();
		AppHost.run(300);
		ListView list = find(s.getWindow().getDecorView(), ListView.class);
		// Picking the third option stores its index as the string "2", and the row then shows
		// options[2].
		list.performItemClick(list.getChildAt(2), 2, 2);
		AppHost.run(300);
		assertEquals("2", prefs.getString(KEY + "fashengyuyan", ""));
		assertTrue(text(s, 4).contains(s.getResources().getStringArray(R.array.setting_voice_language_options)[2]));

		row(s, 11).findViewById(R.id.setting_row_layout).performClick();
		// Row 11 starts no activity at all.
		assertNull(shadowOf(s).getNextStartedActivity());
		// Under the default locale the privacy row loads help_base_url plus link_path_hk.
		row(s, 12).findViewById(R.id.setting_row_layout).performClick();
		ShowWebSiteActivity page = AppHost.launchNext(s, ShowWebSiteActivity.class);
		assertEquals(s.getString(R.string.help_base_url) + s.getString(R.string.link_path_hk),
				shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
		row(s, 13).findViewById(R.id.setting_row_layout).performClick();
		// Row 13 starts a chooser, and the mail intent travels inside its EXTRA_INTENT.
		Intent mail = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertEquals(s.getString(R.string.contact_email_address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		s.findViewById(R.id.backView).performClick();
		assertTrue(s.isFinishing());
		main.findViewById(R.id.home_tab).performClick();
		AppHost.run(300);
		// sections follow keys[3..6] in order, so each section is shown exactly when its switch is
		// true.
		int[] sections = {R.id.shengxiao_layout, R.id.wuxing_layout, R.id.taihao_layout, R.id.sound_play_layout};
		for (int i = 0; i < sections.length; i++) {
			assertEquals(keys[i + 3], prefs.getBoolean(KEY + keys[i + 3], false), main.findViewById(sections[i]).isShown());
		}
	}

	@Test
	@Config(qualifiers = "zh-rCN")
	public void inChinaThePrivacyRowOpensTheChinesePage() {
		MainActivity main = AppHost.start();
		SystemSettingActivity s = open(main);
		row(s, 12).findViewById(R.id.setting_row_layout).performClick();
		ShowWebSiteActivity page = AppHost.launchNext(s, ShowWebSiteActivity.class);
		assertEquals(s.getString(R.string.help_base_url) + s.getString(R.string.link_path_cn),
				shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	private static SystemSettingActivity open(MainActivity main) {
		return AppHost.openFromTab(main, R.id.my_info_tab, R.id.setting_layout, SystemSettingActivity.class);
	}

	/** Scrolls the list to the row, as a user would, and returns its view. */
	private static View row(SystemSettingActivity s, int position) {
		RecyclerView list = s.findViewById(R.id.activity_system_setting_container);
		// Without the scroll and the looper run, findViewHolderForAdapterPosition returns null for
		// a row that has not been laid out, and itemView would throw.
		list.scrollToPosition(position);
		AppHost.run(100);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	private static String text(SystemSettingActivity s, int position) {
		return AppHost.text(row(s, position));
	}

	/**
	 * Depth-first search in pre-order that returns the first view of the type, or null when none
	 * matches.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
