// Stand-in for Firebase Analytics (an outside service, not rebuilt here): getInstance alone, as the game calls it.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;

    /**
     * Ignores the context; logs nothing.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null)
            sInstance = new FirebaseAnalytics();
        return sInstance;
    }
}
