// Part of the stand-in for the AdMob SDK (an ad service is not rebuilt here); see MobileAds.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
