// Plain stand-in for the ad SDK's banner adapter (com.mobile.ads.adapter): shows no ad.
package com.mobile.ads.adapter;

import android.content.Context;
import android.view.View;

public class AdViewAdapter {
    public void load(Context context, View rootView, boolean delay) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
