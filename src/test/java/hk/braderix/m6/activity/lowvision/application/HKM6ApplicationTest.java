/*
 * Tests HKM6Application's start-up work on the "hkn6hk" preferences by committing edits and then
 * calling onCreate again on the running application. Setting defaults are written only where a key
 * is absent. has_update is reset to "N". The cached draw keys are removed when the stored
 * DataVersion is older.
 */
package hk.braderix.m6.activity.lowvision.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HKM6ApplicationTest {

	private HKM6Application restart(SharedPreferences.Editor before) {
		// Committing before onCreate makes the edits visible to the start-up code.
		before.commit();
		HKM6Application app = (HKM6Application) RuntimeEnvironment.getApplication();
		app.onCreate();
		return app;
	}

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
	}

	@Test
	public void settingDefaultsAreWrittenOnlyWhenAbsent() {
		SharedPreferences sp = prefs();
		// The first start has already written the defaults.
		assertTrue(sp.getBoolean("activity_system_setting_jiaozhuzhongtishi", false));
		restart(sp.edit().putBoolean("activity_system_setting_tishizhendong", false).putString("has_update", "Y"));
		assertFalse(sp.getBoolean("activity_system_setting_tishizhendong", true));
		assertTrue(sp.getBoolean("activity_system_setting_xianshibofanganniu", false));
		// Even a stored "Y" is reset to "N" on start.
		assertEquals("N", sp.getString("has_update", ""));
	}

	@Test
	public void cachedDrawKeysAreDroppedOnlyForAnOlderDataVersion() {
		SharedPreferences sp = prefs();
		// DataVersion "1" keeps the caches, while "0" counts as older and removes DXAX,
		// lhc_history and interval.
		restart(sp.edit().putString("DataVersion", "1").putString("DXAX", "{}").putString("lhc_history", "[]"));
		assertTrue(sp.contains("DXAX"));
		restart(sp.edit().putString("DataVersion", "0").putString("interval", "{}"));
		assertFalse(sp.contains("DXAX"));
		assertFalse(sp.contains("lhc_history"));
		assertFalse(sp.contains("interval"));
	}
}
