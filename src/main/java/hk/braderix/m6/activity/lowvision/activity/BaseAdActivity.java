/*
 * Gives activities one way to create banner and interstitial ads from two providers and keeps
 * those ads in step with the activity lifecycle. A subclass calls createAds with flags for which
 * kinds to load, and the adapters it builds are kept in the protected fields. onPause, onResume
 * and onDestroy then forward only to the adapters that are non-null, so kinds that were never
 * created are skipped.
 */
package hk.braderix.m6.activity.lowvision.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mobile.ads.adapter.AdViewAdapter;
import com.mobile.ads.adapter.AdConfig;
import com.mobile.ads.adapter.AdmobAdViewAdapter;
import com.mobile.ads.adapter.AdmobInterstitialAdAdapter;
import com.mobile.ads.adapter.AdCounter;
import com.mobile.ads.adapter.AdPolicy;
import com.mobile.ads.adapter.HmsAdViewAdapter;
import com.mobile.ads.adapter.HmsInterstitialAdAdapter;
import com.mobile.ads.adapter.InterstitialAdAdapter;

import hk.braderix.m6.activity.lowvision.application.HKM6Application;

public abstract class BaseAdActivity extends AppCompatActivity {

  protected AdViewAdapter hmsAdViewAdapter;
  protected AdViewAdapter admobAdViewAdapter;

  protected InterstitialAdAdapter hmsInterstitialAdAdapter;
  protected InterstitialAdAdapter admobInterstitialAdAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * When delay is true, the shared HKM6Application.appInitialized flag is set to false and becomes
   * true only if ads are enabled, AdCounter's count is below 10 and AdPolicy's check passes. When
   * delay is false, the flag keeps its old value. delay is also passed to both banner loads.
   */
  protected void createAds(boolean creatAd, boolean interstitialAd, boolean delay) {

    // Delay to load the AD
    if ( delay ) {
      // Use the mechanism to control whether to display the advertisement
      HKM6Application.appInitialized = false;
      if (AdConfig.enabled && AdCounter.getCount(this) < 10L) {
        if (AdPolicy.getInstance().check(this, false)) {
          HKM6Application.appInitialized = true;
        }
      }
    }

    // Both banner adapters get this same root view and the application context, not the activity.
    View rootView = this.getWindow().getDecorView().getRootView();
    // Create Ads
    if ( creatAd ) {
      //Ad (Huawei Mobile)
      hmsAdViewAdapter = new HmsAdViewAdapter();
      hmsAdViewAdapter.load(this.getApplicationContext(), rootView, delay);
      //AdMob
      admobAdViewAdapter = new AdmobAdViewAdapter();
      admobAdViewAdapter.load(this.getApplicationContext(), rootView, delay);
    }
    if ( interstitialAd ) {
      // Interstitial Ad (Huawei)
      hmsInterstitialAdAdapter = new HmsInterstitialAdAdapter();
      hmsInterstitialAdAdapter.load(this.getApplicationContext());
      // Interstitial Ad (Google)
      admobInterstitialAdAdapter = new AdmobInterstitialAdAdapter();
      admobInterstitialAdAdapter.load(this.getApplicationContext());
    }
  }



  /**
   * Only the banner adapters are destroyed here; the interstitial adapters are paused and resumed
   * but never destroyed.
   */
  @Override
  protected void onDestroy() {
    if (hmsAdViewAdapter != null) {
      hmsAdViewAdapter.destroy();
    }
    if (admobAdViewAdapter != null) {
      admobAdViewAdapter.destroy();
    }
    super.onDestroy();
  }

  /**
   * Each adapter is paused before super.onPause, and resumed before super.onResume in onResume
   * below.
   */
  @Override
  protected void onPause() {
    if (hmsInterstitialAdAdapter != null) {
      hmsInterstitialAdAdapter.pause();
    }
    if (admobInterstitialAdAdapter != null) {
      admobInterstitialAdAdapter.pause();
    }
    if (hmsAdViewAdapter != null) {
      hmsAdViewAdapter.pause();
    }
    if (admobAdViewAdapter != null) {
      admobAdViewAdapter.pause();
    }
    super.onPause();
  }

  @Override
  protected void onResume() {
    if (hmsInterstitialAdAdapter != null) {
      hmsInterstitialAdAdapter.resume();
    }
    if (admobInterstitialAdAdapter != null) {
      admobInterstitialAdAdapter.resume();
    }
    if (hmsAdViewAdapter != null) {
      hmsAdViewAdapter.resume();
    }
    if (admobAdViewAdapter != null) {
      admobAdViewAdapter.resume();
    }
    super.onResume();
  }
}
