// Plain stand-in for the ad SDK's helper (com.ads.sdk.helper): initialize answers false and no ad is shown.
package com.ads.sdk.helper;

import android.app.Activity;
import android.content.Context;

public class AdHelper {
    private static final AdHelper INSTANCE = new AdHelper();

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public boolean initialize(Activity activity, boolean flag) {
        return false;
    }

    public void loadInterstitial(Context context) {
    }

    public void showInterstitial(Context context) {
    }
}
