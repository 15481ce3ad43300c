// Plain stand-in for the ad SDK's Admob interstitial adapter (com.mobile.ads.adapter): shows no ad.
package com.mobile.ads.adapter;

public class AdmobInterstitialAdAdapter extends InterstitialAdAdapter {
}
