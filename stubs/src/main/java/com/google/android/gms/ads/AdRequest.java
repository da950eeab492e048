// Part of the stand-in for the AdMob SDK (an ad service is not rebuilt here); see MobileAds.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
