/*
 * Covers the socket push path against the running server: a draw run through its admin path, the
 * connection's heartbeat and reconnects, and frames handed to the app's message receiver.
 * Connection state lives in static members of CIMConnectorManager that outlive Robolectric's
 * per-test Application, so each test begins and ends by closing the push manager. The draw test
 * records each step broadcast on "android.intent.action.RefrshDrawStatReceiverBig" with its
 * notification and the home page's countdown image. It then checks the steps, clips, vibration and
 * the final home and widget display.
 */
package hk.braderix.m6.activity.lowvision.socket.cim;

import static hk.braderix.m6.activity.lowvision.host.AppHost.imageRes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.java_websocket.WebSocketImpl;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.activity.MainActivity;
import hk.braderix.m6.activity.lowvision.constant.ballImage;
import hk.braderix.m6.activity.lowvision.constant.ballImage_white;
import hk.braderix.m6.activity.lowvision.constant.drawingImage;
import hk.braderix.m6.activity.lowvision.constant.sound;
import hk.braderix.m6.activity.lowvision.host.AppHost;
import hk.braderix.m6.activity.lowvision.host.StandInServerProcess;
import hk.braderix.m6.activity.lowvision.provider.DrawInfoWidgetProvider50;
import hk.braderix.m6.activity.lowvision.server.HeartBreakService;
import hk.braderix.m6.activity.lowvision.socket.cim.client.SocketClient;
import hk.braderix.m6.activity.lowvision.socket.cim.convert.DrawDataConveter;
import hk.braderix.m6.activity.lowvision.socket.cim.model.SocketVo;

/** Socket push and its notifications, the home page during a draw. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = AppHost.prefs();
	/**
	 * Clips recorded by AppHost.recordClips, set up afresh before each test.
	 */
	private List<String> played;

	@Before
	public void start() throws Exception {
		StandInServerProcess.ensureStarted();
		// Robolectric gives every test a new Application, but the connection and its count of tries are per
		// process: close what an earlier test's app left open, as the app's exit does, and count afresh.
		CIMPushManagerUtil.destroyCIMPushManager(app);
		CIMConnectorManager.connect_times = 0;
		played = AppHost.recordClips();
	}

	@After
	public void exit() {
		// Closing here keeps one test's open connection from carrying into the next.
		CIMPushManagerUtil.destroyCIMPushManager(app);
	}

	@Test
	public void aDrawPushedOverTheSocketPlaysOnHomeWithAlertsClipsAndTheWidget() throws Exception {
		// Sound alerts on with voice "0", which picks the guangdong number clips expected below.
		prefs.edit().putBoolean("activity_system_setting_tishifasheng", true)
				.putString("activity_system_setting_fashengyuyan", "0").commit();
		MainActivity main = AppHost.start();
		assertTrue(AppHost.drawSettled(60000));
		// The KEY_CIM_CONNECTION_STATE preference turns true once the socket is connected.
		assertTrue(AppHost.runUntil(() -> prefs.getBoolean("KEY_CIM_CONNECTION_STATE", false), 10000));
		assertTrue(started(HeartBreakService.class, true));
		int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(DrawInfoWidgetProvider50.class,
				R.layout.widget_draw_info_50);
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		ImageView timing = main.findViewById(R.id.timing_image);
		List<String> steps = new ArrayList<>();
		main.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Each broadcast reads notification 0 and then cancels all, so a step sees only
				// what was posted for it, recorded as "-" when nothing was.
				Notification n = shadowOf(nm).getNotification(0);
				nm.cancelAll();
				String t2d = intent.getStringExtra("time2draw");
				String step = t2d + " " + intent.getStringExtra("num") + " " + (n == null ? "-" : n.getChannelId() + " "
						+ n.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + n.getSmallIcon().getResId());
				// once the home page's handler has taken the step: the countdown image, or at the end whether the
				// drawing animation showed
				new Handler(Looper.getMainLooper()).post(() -> {
					// A ball step (time2draw "0") adds nothing more. The finishing step ("-1")
					// adds whether the timing image is one of Image_drawing. A countdown step adds
					// the image's resource id.
					int image = imageRes(timing);
					steps.add(step + (t2d.equals("0") ? "" : " " + (t2d.equals("-1")
							? IntStream.of(drawingImage.Image_drawing).anyMatch(d -> d == image) : image)));
				});
			}
		}, new IntentFilter("android.intent.action.RefrshDrawStatReceiverBig"));

		int[] balls = {12, 3, 45, 7, 30, 21, 9};
		// Asks the server to run a draw with these seven balls in drawn order.
		StandInServerProcess.admin("step_ms=400&hold_ms=1000&balls=12,3,45,7,30,21,9");
		// Thirteen steps are expected: 5 countdown, 7 balls and 1 finish.
		assertTrue(AppHost.runUntil(() -> steps.size() == 13, 20000));
		AppHost.run(300);
		List<String> want = new ArrayList<>();
		List<String> heard = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			// Countdown steps arrive at time2draw 300, 240, 180, 120 and 60, with only the first
			// posting a notification. The double space shows an empty num extra.
			want.add((300 - 60 * i) + "  " + (i == 0 ? "default 六合彩 開始攪珠 " + R.drawable.app_logo : "-") + " "
					+ drawingImage.Image_timeing[i]);
		}
		String[] nth = {"一", "二", "三", "四", "五", "六"};
		for (int i = 0; i < 7; i++) {
			// Ball steps carry time2draw 0 and the ball number. The title gives the ordinal for
			// the first six and the special wording for the seventh. The icon is that ball's white
			// image, so 12 uses ballImage_write_image[11].
			want.add("0 " + balls[i] + " default " + (i < 6 ? "第" + nth[i] + "個號碼：" : "特別號碼：") + balls[i] + " "
					+ ballImage_white.ballImage_write_image[balls[i] - 1]);
			if (i == 6) {
				// The special heading clip is played before the seventh number's clip.
				heard.add(name(sound.sound_guangdong_draw_special[0]));
			}
			heard.add(name(sound.sound_guangdong_draw_haoma[balls[i] - 1]));
		}
		// The last step has time2draw -1 and num 9, the last ball drawn, and a title holding
		// draw_kei.
		want.add("-1 9 default 六合彩 第" + AppHost.cachedDraw().getString("draw_kei") + "期 攪珠完畢 " + R.drawable.app_logo + " true");
		assertEquals(want, steps);
		assertEquals(heard, played);
		// The finish must vibrate with the pattern wait 0, vibrate 1000 ms, wait 1000 ms.
		assertArrayEquals(new long[] {0, 1000, 1000}, shadowOf(app.getSystemService(Vibrator.class)).getPattern());

		// The home page and the widget show the finished draw, with its own weekday, main numbers sorted.
		int[] sorted = {3, 7, 12, 21, 30, 45, 9};
		View w = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget);
		String date = AppHost.cachedDraw().getString("draw_date"), kei = AppHost.cachedDraw().getString("draw_kei");
		// The weekday is the first three letters of the English DayOfWeek name, so MONDAY gives
		// MON.
		String week = LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MM/yyyy")).getDayOfWeek().name().substring(0, 3);
		assertEquals(date + "(" + week + ")-" + kei + "期", ((TextView) main.findViewById(R.id.draw_date_text)).getText().toString());
		assertEquals("第" + kei.split("/")[1] + "期 " + date + "(" + week + ")", ((TextView) w.findViewById(R.id.title)).getText().toString());
		for (int i = 0; i < 7; i++) {
			// The home page uses ballImage_image, not the white set, at result_ball_1 to
			// result_ball_6 and result_ball_special. The six main numbers are sorted and the
			// special 9 stays last.
			assertEquals(ballImage.ballImage_image[sorted[i] - 1],
					imageRes(main.findViewById(id("result_ball_" + (i < 6 ? i + 1 : "special")))));
			assertEquals(R.drawable.class.getField("ball_" + sorted[i]).getInt(null), imageRes(w.findViewById(id("ball_" + (i + 1)))));
		}
	}

	@Test
	public void theConnectionBeatsAndComesBackWhenDroppedWithANetworkButNotAfterExit() throws Exception {
		MainActivity main = AppHost.start();
		// The manager is shared, and its socketClient field is read directly to follow reconnects.
		CIMConnectorManager m = CIMConnectorManager.getManager(app);
		assertTrue(AppHost.runUntil(() -> m.socketClient != null && m.socketClient.isOpen(), 10000));
		SocketClient first = m.socketClient;
		// The heartbeat pings a minute after it starts; the server's pong comes back.
		Robolectric.buildService(HeartBreakService.class).create().startCommand(0, 1);
		// The private lastPong field of WebSocketImpl is read by reflection to see when a pong
		// arrives.
		Field pong = WebSocketImpl.class.getDeclaredField("lastPong");
		pong.setAccessible(true);
		long before = pong.getLong(first.getConnection());
		// Sixty seconds of looper time reaches the heartbeat's first ping, and the sleep gives the
		// real network thread time to take the pong.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		Thread.sleep(500);
		assertTrue(pong.getLong(first.getConnection()) > before);
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// Dropped without a network: the heartbeat stops and nothing reconnects.
		shadowOf(cm).setActiveNetworkInfo(null);
		first.getSocket().close();
		assertTrue(AppHost.runUntil(() -> !prefs.getBoolean("KEY_CIM_CONNECTION_STATE", true), 5000));
		AppHost.run(1000);
		assertTrue(started(HeartBreakService.class, false));
		// The same client object means no reconnect was tried.
		assertSame(first, m.socketClient);
		// The network comes back: it connects again and the heartbeat restarts.
		shadowOf(cm).setActiveNetworkInfo(network);
		// The connectivity broadcast is what makes the app notice the restored network.
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertTrue(AppHost.runUntil(() -> m.socketClient != first && m.socketClient.isOpen(), 10000));
		assertTrue(started(HeartBreakService.class, true));
		// Dropped with a network: it connects again at once.
		SocketClient second = m.socketClient;
		second.getSocket().close();
		assertTrue(AppHost.runUntil(() -> m.socketClient != second && m.socketClient.isOpen(), 10000));
		// Leaving the app closes it for good.
		CIMPushManagerUtil.destroyCIMPushManager(main);
		// Three seconds lets any pending reconnect fire, so a null client shows none did.
		AppHost.run(3000);
		assertNull(CIMConnectorManager.getManager(app).socketClient);
	}

	@Test
	public void onlyAFrameNewerThanTheLastAppliedChangesTheDrawAndAlertsFollowTheirSetting() throws Exception {
		AppHost.start();
		assertTrue(AppHost.drawSettled(60000));
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		// About 100000 seconds ahead of now, so the first frame is newer than any seq already
		// cached.
		long s = System.currentTimeMillis() / 1000 + 100000;
		frame(s, 0, 5, 0, 0, 0, 0, 0, 0);
		assertEquals("DRAWING", AppHost.cachedDraw().getString("status"));
		assertEquals("5", AppHost.cachedDraw().getString("unsort_1"));
		nm.cancelAll();
		frame(s, 0, 5, 8, 0, 0, 0, 0, 0);
		// A frame with the same seconds as the last applied one, then an older one with every
		// ball, are both ignored: unsort_2 stays empty and no notification is posted.
		frame(s - 1, 255, 5, 8, 1, 2, 3, 4, 6);
		assertEquals("", AppHost.cachedDraw().getString("unsort_2"));
		assertEquals("DRAWING", AppHost.cachedDraw().getString("status"));
		assertNull(shadowOf(nm).getNotification(0));
		// With drawing alerts off a newer frame still updates the draw, silently.
		prefs.edit().putBoolean("activity_system_setting_jiaozhuzhongtishi", false).commit();
		// One second newer, so it is applied and unsort_2 becomes "8", yet with drawing alerts off
		// no notification appears.
		frame(s + 1, 0, 5, 8, 0, 0, 0, 0, 0);
		assertEquals("8", AppHost.cachedDraw().getString("unsort_2"));
		assertNull(shadowOf(nm).getNotification(0));
	}

	/** Hands the app a Mark Six frame (reference/server.md 3.2) as its connection does. */
	private void frame(long seconds, int time2draw, int... balls) {
		// The 14-byte buffer starts zero-filled. It holds a first byte of 1, the seconds as a
		// big-endian int, the time2draw byte, then one byte per ball; unwritten bytes stay 0. A
		// time2draw of 255 is stored as the byte 0xFF.
		ByteBuffer b = ByteBuffer.allocate(14).put((byte) 1).putInt((int) seconds).put((byte) time2draw);
		for (int ball : balls) {
			b.put((byte) ball);
		}
		SocketVo vo = new SocketVo();
		vo.setDataType("drawing_data");
		vo.setData(DrawDataConveter.change2DrawDataSocketVo(b));
		// setPackage limits the broadcast to the app's own receivers.
		app.sendBroadcast(new Intent("LOWVERSION_MESSAGE_RECEIVED").setPackage(app.getPackageName())
				.putExtra(SocketVo.class.getName(), vo));
		// Runs 300 ms so the receiver's work is done before the caller asserts.
		AppHost.run(300);
	}

	/** Whether the app started (or stopped) the service since the last look. */
	private boolean started(Class<?> service, boolean started) {
		// Takes intents off the queue, so a later call sees only starts or stops made after this
		// one.
		for (Intent i; (i = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService()) != null; ) {
			if (i.getComponent().getClassName().equals(service.getName())) {
				return true;
			}
		}
		return false;
	}

	private int id(String name) {
		// getIdentifier returns 0 when no id has that name.
		return app.getResources().getIdentifier(name, "id", app.getPackageName());
	}

	private String name(int id) {
		return app.getResources().getResourceEntryName(id);
	}
}
