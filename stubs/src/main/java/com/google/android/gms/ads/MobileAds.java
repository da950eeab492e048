// Stand-in for the AdMob SDK (an ad service is not rebuilt here), with only the members that the game's Admob
// calls. Initialising and loading succeed at once. An ad view is a plain placeholder: one solid box of the ad's
// size with the word AD. A full-screen or rewarded ad shown starts its ad screen; a rewarded one grants its reward.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    /**
     * Calls back at once with one ready entry; the library lists its mediation adapters.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdapterStatus ready = new AdapterStatus() {
            public String getDescription() {
                return "Ready (stand-in)";
            }

            public int getLatency() {
                return 0;
            }
        };
        listener.onInitializationComplete(() -> Collections.singletonMap(MobileAds.class.getName(), ready));
    }
}
