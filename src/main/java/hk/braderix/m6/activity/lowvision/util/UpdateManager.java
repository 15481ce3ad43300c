/*
 * checkUpdate builds a main-looper Handler and hands it to APP_Updata_Util_Url. The handler parses
 * the reply with Gson and stores it when the status is "0". openAppRating reads that stored reply
 * back, so the market and url links it uses exist only after a successful check; before then it
 * opens the store entry for this package.
 */
package hk.braderix.m6.activity.lowvision.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;

import hk.braderix.m6.activity.lowvision.constant.urlConnectState;
import hk.braderix.m6.obj.layout.UPDATELayout;

/**
 * Asks the server (APP_Updata_Util_Url) whether a newer version exists and keeps the answer in
 * prefs: "has_update" ("Y"/"N") and the reply as "has_update_jsonObject" (UPDATELayout).
 */
public class UpdateManager {
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
        Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Failures, reported through any other arg1, are ignored, and earlier stored
                // answers remain.
                if (msg.arg1 == urlConnectState.Connect_Success) {
                    try {
                        UPDATELayout layout = new Gson().fromJson((String) msg.obj, UPDATELayout.class);
                        if (layout != null && "0".equals(layout.status_code)) {
                            SharedPreferences.Editor editor = context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE).edit();
                            // Anything other than exactly "Y", null included, is saved as "N".
                            editor.putString("has_update", "Y".equals(layout.has_update) ? "Y" : "N");
                            editor.putString("has_update_jsonObject", (String) msg.obj);
                            editor.commit();
                        }
                    } catch (Exception e) {
                        System.out.println("Exception UpdateManager" + e.toString());
                    }
                }
                // Returning true marks every message as handled, whatever its arg1.
                return true;
            }
        });
        new APP_Updata_Util_Url(context, handler);
    }

    /**
     * Opens the store page: the "market" link of the last update reply, else the store entry of
     * this package; the reply's "url" is the fallback when no store app handles the link.
     */
    public static void openAppRating(Context context) {
        UPDATELayout layout = null;
        try {
            // With nothing stored yet, the "{}" default parses to a layout with no fields set.
            layout = new Gson().fromJson(context.getSharedPreferences("hkn6hk", Context.MODE_PRIVATE)
                    .getString("has_update_jsonObject", "{}"), UPDATELayout.class);
        } catch (Exception e) {
            System.out.println("Exception openAppRating" + e.toString());
        }
        if (layout == null) layout = new UPDATELayout();
        String market = layout.market.equals("") ? "market://details?id=" + context.getPackageName() : layout.market;
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
            // application.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the market URI. The web url is tried only when it is
            // non-empty; otherwise nothing opens.
            if (!layout.url.equals("")) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(layout.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
