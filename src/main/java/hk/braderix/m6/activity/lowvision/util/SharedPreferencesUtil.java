/*
 * Holds one process-wide SharedPreferences behind a static instance. init() must run first,
 * because getInstance() returns null until it does. Calling init() again swaps the file for every
 * later caller.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide wrapper over one SharedPreferences file, set up once by init().
 */
public class SharedPreferencesUtil {
    private static SharedPreferencesUtil instance;
    private final SharedPreferences preferences;

    private SharedPreferencesUtil(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void init(Context context, String name, int mode) {
        instance = new SharedPreferencesUtil(context.getSharedPreferences(name, mode));
    }

    public static SharedPreferencesUtil getInstance() {
        return instance;
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void putString(String key, String value) {
        // commit writes synchronously on the calling thread before returning.
        preferences.edit().putString(key, value).commit();
    }

    /**
     * This is true for any stored key, including one holding an empty string.
     */
    public boolean exists(String key) {
        return preferences.contains(key);
    }
}
