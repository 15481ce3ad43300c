// Plain stand-in for the ad SDK's Admob banner adapter (com.mobile.ads.adapter): shows no ad.
package com.mobile.ads.adapter;

public class AdmobAdViewAdapter extends AdViewAdapter {
}
