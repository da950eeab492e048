// Part of the stand-in for the AdMob SDK (an ad service is not rebuilt here); see MobileAds.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends TextView {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 193, 7));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    /**
     * Ignores the size, unlike the library, which sizes the view to the ad.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        setText("AD");
    }

    public void destroy() {
        setText(null);
    }

    @Override
    public String toString() {
        return "AdView " + adUnitId;
    }
}
