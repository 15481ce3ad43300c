// Plain stand-in for the ad SDK's Hms interstitial adapter (com.mobile.ads.adapter): shows no ad.
package com.mobile.ads.adapter;

public class HmsInterstitialAdAdapter extends InterstitialAdAdapter {
}
