// Plain stand-in for the ad SDK's launch timer (com.ads.sdk.helper): remembers when the app was first marked started.
package com.ads.sdk.helper;

import android.os.SystemClock;

public class LaunchTimer {
    private static long startTime;

    public static long getStartTime() {
        return startTime;
    }

    public static void markStart() {
        startTime = SystemClock.elapsedRealtime();
    }
}
