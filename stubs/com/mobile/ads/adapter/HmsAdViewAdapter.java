// Plain stand-in for the ad SDK's Hms banner adapter (com.mobile.ads.adapter): shows no ad.
package com.mobile.ads.adapter;

public class HmsAdViewAdapter extends AdViewAdapter {
}
