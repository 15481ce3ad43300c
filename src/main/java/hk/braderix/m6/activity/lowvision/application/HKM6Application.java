/*
 * Sets up process-wide state when the app starts. onCreate chains a crash handler in front of the
 * previous default handler, prepares the "hkn6hk" preference file, resets the update flag, seeds
 * three settings, and drops cached data when the stored data version is older than the installed
 * one. It then registers the notification channel on API 26 and later and installs a shared OkHttp
 * client. Other code reads the static fields at the end through the class.
 */
package hk.braderix.m6.activity.lowvision.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.zhy.http.okhttp.OkHttpUtils;

import hk.braderix.m6.activity.lowvision.R;
import hk.braderix.m6.activity.lowvision.util.LoaclVersionUtil;
import hk.braderix.m6.activity.lowvision.util.SharedPreferencesUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HKM6Application extends Application {

	/**
	 * The handler in place before the app installs its own; uncaught exceptions are passed on to
	 * it.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Thread.UncaughtExceptionHandler appHandler;

	/**
	 * Only reached through createNotificationChannels, whose version check keeps
	 * NotificationChannel off devices below API 26.
	 */
	@TargetApi(Build.VERSION_CODES.O)
	private void createNotificationChannel(String id, String name, int importance) {
		NotificationChannel channel = new NotificationChannel(id, name, importance);
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(channel);
	}

	private void createNotificationChannels() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String name = getString(R.string.channel_name);
			createNotificationChannel("default", name, NotificationManager.IMPORTANCE_DEFAULT);
			createNotificationChannel("default", name, NotificationManager.IMPORTANCE_DEFAULT);
		}
	}


	protected void initSharedPreferences() {
		SharedPreferencesUtil.init(getApplicationContext(), "hkn6hk", MODE_PRIVATE);
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// This must be saved before setDefaultUncaughtExceptionHandler replaces it; otherwise the
		// delegate would be appHandler itself and would call itself without end.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		appHandler = new Thread.UncaughtExceptionHandler() {

			@Override
			public void uncaughtException(Thread t, Throwable e) {
				HKM6Application.crashed = false;
				defaultHandler.uncaughtException(t, e);
			}
		};
		Thread.setDefaultUncaughtExceptionHandler(appHandler);
		initSharedPreferences();

		packageName = getPackageName();

		// "has_update" is forced to "N" on every launch.
		SharedPreferences.Editor ed0 = this.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE).edit();
		ed0.putString("has_update", "N");
		ed0.commit();


		SharedPreferences sp = this.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
		boolean isJZTS = sp.contains("activity_system_setting_jiaozhuzhongtishi");
		boolean isZDTS = sp.contains("activity_system_setting_tishizhendong");
		boolean isXSBA = sp.contains("activity_system_setting_xianshibofanganniu");

		String DataVersion = sp.getString("DataVersion", "");

		SharedPreferences.Editor ed = sp.edit();

		// Defaults are written only when a key is absent, so a setting the user turned off
		// survives later launches.
		if (!isJZTS)
			ed.putBoolean("activity_system_setting_jiaozhuzhongtishi", true);
		if (!isZDTS)
			ed.putBoolean("activity_system_setting_tishizhendong", true);
		if (!isXSBA)
			ed.putBoolean("activity_system_setting_xianshibofanganniu", true);

		// An empty DataVersion skips the cleanup, and a non-numeric one makes Integer.valueOf
		// throw. For example, a stored "3" with local version 5 removes the five cached keys,
		// while "5" keeps them. This method reads DataVersion but never updates it.
		if (!DataVersion.equals("")) {
			if (Integer.valueOf(DataVersion) < LoaclVersionUtil.getLoaclVersion(this)) {
				if (sp.contains("DXAX")) {
					ed.remove("DXAX");
				}
				if (sp.contains("lhc_fixture")) {
					ed.remove("lhc_fixture");
				}
				if (sp.contains("lhc_history")) {
					ed.remove("lhc_history");
				}
				if (sp.contains("occurrence")) {
					ed.remove("occurrence");
				}
				if (sp.contains("interval")) {
					ed.remove("interval");
				}
			}
		}

		// One commit applies the defaults and removals together, and it returns only after the
		// write finishes.
		ed.commit();

		createNotificationChannels();
		try {
			// certificates and host names are checked by the platform defaults
			OkHttpClient okHttpClient = new OkHttpClient.Builder()
					.connectTimeout(5L, TimeUnit.SECONDS)
					.writeTimeout(5L, TimeUnit.SECONDS)
					.readTimeout(5L, TimeUnit.SECONDS)
					.build();
			// Requests made through OkHttpUtils use this client, which fails after five seconds on
			// connect, write or read.
			OkHttpUtils.initClient(okHttpClient);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * onCreate overwrites this with getPackageName(), so the literal holds only until then.
	 */
	public static String packageName = "hk.braderix.m6.activity.lowvision";
	public static boolean crashed = false;
	public static boolean appInitialized = false;
}
