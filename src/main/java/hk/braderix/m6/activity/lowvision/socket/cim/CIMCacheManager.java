package hk.braderix.m6.activity.lowvision.socket.cim;

import android.content.Context;

/**
 * Push connection state kept in the app preferences.
 */
public class CIMCacheManager {

    public static void putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously, so the value is stored when this returns.
        context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
