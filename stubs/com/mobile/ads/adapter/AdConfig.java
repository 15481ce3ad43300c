// Plain stand-in for the ad SDK's configuration (com.mobile.ads.adapter): ads are disabled.
package com.mobile.ads.adapter;

public class AdConfig {
    public static boolean enabled = false;
}
