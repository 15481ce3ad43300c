// Plain stand-in for the ad SDK's policy check (com.mobile.ads.adapter): the check never passes.
package com.mobile.ads.adapter;

import android.content.Context;

public class AdPolicy {
    private static final AdPolicy INSTANCE = new AdPolicy();

    public static AdPolicy getInstance() {
        return INSTANCE;
    }

    public boolean check(Context context, boolean flag) {
        return false;
    }
}
