/*
 * Stores the activity, platform key, image type and version given to init, and replaces earlier
 * values on each call.
 */
package com.evvolia.util;

import android.app.Activity;

// 더보기(다른 게임) 설정을 보관한다.
public class MoreManager {
    private Activity mActivity;
    private String mPlatformKey;
    private String mImageType;
    private int mVersion;

    public void init(Activity activity, String platformKey, String imageType, int version) {
        mActivity = activity;
        mPlatformKey = platformKey;
        mImageType = imageType;
        mVersion = version;
    }
}
