/*
 * Robolectric tests of ShowWebSiteActivity, the in-app page viewer. The first test opens it from
 * the help icon on the share screen and checks the loaded URL and that JavaScript is on. The
 * second builds the activity directly with a URL extra and sends two certificate errors to its
 * WebViewClient. The dialog button pressed must decide whether proceed or cancel is called on the
 * handler. It also checks that the back button finishes the page and that an intent without a URL
 * loads nothing.
 */
package hk.braderix.m6.activity.lowvision.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** A help page opens in ShowWebSiteActivity, with JavaScript on and a dialog for a bad certificate. */
@RunWith(RobolectricTestRunner.class)
public class ShowWebSiteActivityTest {

	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void shareImportHelpOpensItsPage() {
		MainActivity main = AppHost.start();
		AppHost.run(500);
		ShareRecordActivity share = AppHost.openFromTab(main, R.id.util_tab, R.id.share_record_button, ShareRecordActivity.class);
		share.findViewById(R.id.helpicon).performClick();
		ShowWebSiteActivity page = AppHost.launchNext(share, ShowWebSiteActivity.class);
		WebView web = page.findViewById(R.id.webview);
		assertEquals(page.getString(R.string.online_record_help_url) + page.getString(R.string.online_record_help_hk_url),
				shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void aBadCertificateAsksWhetherToGoOnAndNoPageLoadsNothing() {
		ShowWebSiteActivity page = Robolectric.buildActivity(ShowWebSiteActivity.class,
				new Intent().putExtra("url", "https://localhost/help/a.html")).setup().get();
		WebView web = page.findViewById(R.id.webview);
		List<String> answers = new ArrayList<>();
		// The handler only records which of its two methods the dialog calls.
		SslErrorHandler handler = new SslErrorHandler() {
			@Override
			public void proceed() {
				answers.add("proceed");
			}

			@Override
			public void cancel() {
				answers.add("cancel");
			}
		};
		for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
			// The error argument is null, so only the dialog and the handler calls are checked.
			shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, null);
			AlertDialog dialog = (AlertDialog) AppHost.dialog();
			assertEquals(page.getString(R.string.ssl_error_hint),
					((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
			dialog.getButton(button).performClick();
			// The looper is idled so the button's callback runs before the next error is sent.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The order of the answers follows the button order: positive then negative.
		assertEquals(List.of("proceed", "cancel"), answers);
		page.findViewById(R.id.back_layout).performClick();
		assertTrue(page.isFinishing());

		ShowWebSiteActivity blank = Robolectric.buildActivity(ShowWebSiteActivity.class, new Intent()).setup().get();
		// With no "url" extra the WebView never loads, so its last loaded URL stays null.
		assertNull(shadowOf((WebView) blank.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
