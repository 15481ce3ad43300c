// Plain stand-in for the ad SDK's shown-ad counter (com.mobile.ads.adapter): nothing is ever counted.
package com.mobile.ads.adapter;

import android.content.Context;

public class AdCounter {
    public static long getCount(Context context) {
        return 0L;
    }
}
