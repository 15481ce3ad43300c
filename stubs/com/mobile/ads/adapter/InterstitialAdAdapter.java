// Plain stand-in for the ad SDK's interstitial adapter (com.mobile.ads.adapter): shows no ad.
package com.mobile.ads.adapter;

import android.content.Context;

public class InterstitialAdAdapter {
    public void load(Context context) {
    }

    public void pause() {
    }

    public void resume() {
    }
}
