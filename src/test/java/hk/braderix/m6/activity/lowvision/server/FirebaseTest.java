/*
 * Drives MainActivityInfoFirebaseMessagingService directly with messages built from data maps,
 * after the app has started and its draw has settled. Three kinds are checked in turn. A new token
 * is kept in the "tokenId" preference. A "text_msg" posts notification 0, whose tap reopens
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP. A "drawing_data" message carrying a JSON draw
 * rewrites the cached "DXAX" preference and the notification icon. One data map is reused
 * throughout, so later messages keep earlier keys unless they are overwritten.
 */
package hk.braderix.m6.activity.lowvision.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.activity.MainActivity;
import hk.braderix.m6.activity.lowvision.constant.ballImage_white;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** Firebase messages (the host hands the service a message, as the push service would). */
@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = AppHost.prefs();

	@Before
	public void server() throws Exception {
		StandInServerProcess.ensureStarted();
	}

	@Test
	public void aTokenIsKeptATextIsShownAndDrawingDataGoesTheWayOfTheSocketPush() throws Exception {
		AppHost.start();
		assertTrue(AppHost.drawSettled(60000));
		// Building through Robolectric gives the service a context, and create() runs its onCreate
		// before any callback is called.
		MainActivityInfoFirebaseMessagingService fcm = Robolectric.buildService(MainActivityInfoFirebaseMessagingService.class)
				.create().get();
		fcm.onNewToken("token-1");
		assertEquals("token-1", prefs.getString("tokenId", ""));

		NotificationManager nm = app.getSystemService(NotificationManager.class);
		Map<String, String> data = new HashMap<>();
		data.put("data_type", "text_msg");
		data.put("my_title", "系統通知");
		data.put("my_body", "內容");
		fcm.onMessageReceived(new RemoteMessage(data));
		Notification n = shadowOf(nm).getNotification(0);
		// Channel, title, text and small icon are joined into one string so that a failure shows
		// all four at once.
		assertEquals("default 系統通知 內容 " + R.drawable.app_logo, n.getChannelId() + " " + n.extras.getCharSequence(
				Notification.EXTRA_TITLE) + " " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " " + n.getSmallIcon().getResId());
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName() + " true", tap.getComponent().getClassName() + " "
				+ ((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0));

		// The cached draw as a drawing step, with another live page.
		JSONObject r = AppHost.cachedDraw().put("status", "DRAWING").put("seq", "" + (System.currentTimeMillis() / 1000 + 100000));
		// The seq set just above lies about 100000 seconds past the current epoch second, which
		// keeps this step newer than what the cache holds.
		data.put("data_type", "drawing_data");
		data.put("my_json", r.toString());
		data.put("timestamp", "" + System.currentTimeMillis());
		// This live URL differs from the cached one, so the check on setting.live shows the value
		// was taken from this message.
		data.put("live", "http://localhost/other");
		fcm.onMessageReceived(new RemoteMessage(data));
		JSONObject dxax = new JSONObject(prefs.getString("DXAX", ""));
		assertEquals("DRAWING", dxax.getJSONObject("lhc_result").getString("status"));
		assertEquals("http://localhost/other", dxax.getJSONObject("setting").getString("live"));
		// During a drawing step the small icon is the white image of the special number. The array
		// starts at 0, so a special of 9 uses ballImage_write_image[8].
		assertEquals(ballImage_white.ballImage_write_image[r.getInt("special") - 1],
				shadowOf(nm).getNotification(0).getSmallIcon().getResId());

		// a newer step that the cache of another data version does not take: no ball of its own to show
		prefs.edit().putString("DataVersion", "another").commit();
		// r.put changes r in place, raising seq by one so the step is newer again. With
		// DataVersion set to "another" the icon must fall back to app_logo.
		data.put("my_json", r.put("seq", "" + (r.getLong("seq") + 1)).toString());
		fcm.onMessageReceived(new RemoteMessage(data));
		assertEquals(R.drawable.app_logo, shadowOf(nm).getNotification(0).getSmallIcon().getResId());
	}
}
