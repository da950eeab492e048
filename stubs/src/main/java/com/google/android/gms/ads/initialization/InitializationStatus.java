// Part of the stand-in for the AdMob SDK (an ad service is not rebuilt here); see MobileAds.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
