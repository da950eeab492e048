// Part of the stand-in for the AdMob SDK (an ad service is not rebuilt here); see MobileAds.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }
}
