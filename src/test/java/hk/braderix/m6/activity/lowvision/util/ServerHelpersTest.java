package hk.braderix.m6.activity.lowvision.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;

/** The app's request helpers against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerHelpersTest {

	private final List<Message> replies = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			replies.add(Message.obtain(msg));
		}
	};
	private Context context;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		StandInServerProcess.ensureStarted();
		context = RuntimeEnvironment.getApplication();
		prefs = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
	}

	private Message await() {
		for (int i = 0; i < 100 && replies.isEmpty(); i++) {
			AppHost.run(100);
		}
		assertFalse("no reply", replies.isEmpty());
		return replies.remove(0);
	}

	@Test
	public void firstRunStoresTheInstallKeysAndDrawData() throws Exception {
		new DEXE_Url(context, handler);
		assertEquals(99999999, await().arg1);
		assertFalse(prefs.getString("hkm6_install_id", "").isEmpty());
		assertFalse(prefs.getString("hkm6_install_country_code", "").isEmpty());
		new SV(context);
		assertEquals("localhost", SV.getsid());
		JSONObject draw = new JSONObject(prefs.getString("DXAX", "{}")).getJSONObject("lhc_result");
		assertFalse(draw.getString("draw_kei").isEmpty());
		assertEquals(String.valueOf(LoaclVersionUtil.getLoaclVersion(context)), prefs.getString("DataVersion", ""));
	}

	@Test
	public void historyIsStoredAfterTheFirstRun() throws Exception {
		new DEXE_Url(context, handler);
		await();
		new HIS_Url(context, handler);
		assertEquals(99999999, await().arg1);
		assertTrue(new JSONObject(prefs.getString("lhc_history", "{}")).getJSONArray("lhc_history").length() > 10);
	}
}
