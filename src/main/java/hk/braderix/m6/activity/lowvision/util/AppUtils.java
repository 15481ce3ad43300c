package hk.braderix.m6.activity.lowvision.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Device id sent as dev_id with every request: a UUID made on first use and kept in prefs.
 */
public class AppUtils {
    private final Context context;

    public AppUtils(Context context) {
        this.context = context;
    }

    public String getUniqueID() {
        SharedPreferences prefs = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE);
        String id = prefs.getString("dev_id", "");
        // An empty stored id counts as missing, so a new UUID is created.
        if (id.equals("")) {
            id = UUID.randomUUID().toString();
            // commit saves before returning, so later calls read the same id.
            prefs.edit().putString("dev_id", id).commit();
        }
        return id;
    }
}
