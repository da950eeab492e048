/*
 * Creates and shows AdMob ads for one activity. Banner and middle AdViews are added to the view
 * tree hidden and start loading at once; the *View methods then toggle them. Interstitial and
 * rewarded ads are loaded ahead, one per field. Showing a full-screen ad takes it out of its field
 * and starts the next load with the stored unit id, so each loaded ad is shown at most once. The
 * show methods do nothing until a create call has loaded an ad.
 */
package com.evvolia.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

// 배너, 중간, 전면, 보상형 광고를 만들고 보여주는 클래스
public class Admob {

    /**
     * onRewardedAdLoaded fires after each successful rewarded load. onRewarded gets the amount of
     * the reward the user earned.
     */
    public interface adReawrdListenerCallback {
        void onRewardedAdLoaded();

        void onRewarded(int rewardAmount);
    }

    private final Activity mActivity;
    private AdView mBannerView;
    private AdView mMiddleView;
    private String mFullUnitId;
    private InterstitialAd mFullAd;
    private String mRewardUnitId;
    private RewardedAd mRewardAd;
    /**
     * Kept so each reload after showRewardAd reuses the same callback.
     */
    private adReawrdListenerCallback mRewardCallback;

    public Admob(Activity activity) {
        mActivity = activity;
    }

    // offsetY 는 designHeight 높이의 화면 기준 위치, 실제 화면 높이에 맞춰 늘린다.
    public void createBannerAd(AdSize adSize, int gravity, String unitId, int offsetY, int designHeight) {
        // Integer math, multiplying before dividing to keep precision. For example, offsetY 100
        // with designHeight 1280 on a 1920-pixel-high screen gives 100*1920/1280 = 150 pixels.
        int topMargin = offsetY * mActivity.getResources().getDisplayMetrics().heightPixels / designHeight;
        mBannerView = createAdView(adSize, gravity, unitId, topMargin, null);
    }

    // layout 이 null 이면 액티비티 화면 위에 놓는다.
    public void createMiddleAd(AdSize adSize, int gravity, String unitId, ViewGroup layout) {
        mMiddleView = createAdView(adSize, gravity, unitId, 0, layout);
    }

    private AdView createAdView(AdSize adSize, int gravity, String unitId, int topMargin, ViewGroup layout) {
        AdView adView = new AdView(mActivity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(unitId);
        // Starts hidden, so a finished load does not show the ad until a *View call makes it
        // visible.
        adView.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                adSize.getWidthInPixels(mActivity), adSize.getHeightInPixels(mActivity), gravity);
        params.topMargin = topMargin;
        // FrameLayout params are built in either case. With no layout, the view is layered over
        // the activity's content.
        if (layout == null)
            mActivity.addContentView(adView, params);
        else
            layout.addView(adView, params);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public void createFullAd(String unitId) {
        mFullUnitId = unitId;
        // A failed load leaves mFullAd as it was, so fullOnlyView does nothing until a later
        // createFullAd succeeds.
        InterstitialAd.load(mActivity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mFullAd = interstitialAd;
            }
        });
    }

    public void createRewardAd(String unitId, adReawrdListenerCallback callback) {
        mRewardUnitId = unitId;
        mRewardCallback = callback;
        RewardedAd.load(mActivity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                mRewardAd = rewardedAd;
                // The callback hears of every successful load, including the reloads after each
                // shown ad.
                mRewardCallback.onRewardedAdLoaded();
            }
        });
    }

    private void setVisible(final View adView, final boolean visible) {
        if (adView == null)
            return;
        // Posted to the UI thread, so any thread may call this. From a background thread the
        // change can land after this returns; on the UI thread runOnUiThread runs it at once.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void bannerOnlyView(boolean visible) {
        setVisible(mBannerView, visible);
    }

    public void middleOnlyView(boolean visible) {
        setVisible(mMiddleView, visible);
    }

    /**
     * banner and middle are always applied, so false hides them. full only triggers the
     * interstitial when true.
     */
    public void admobsView(boolean banner, boolean middle, boolean full) {
        bannerOnlyView(banner);
        middleOnlyView(middle);
        if (full)
            fullOnlyView();
    }

    // 전면 광고를 보여주고 다음 광고를 불러온다.
    public void fullOnlyView() {
        if (mFullAd == null)
            return;
        InterstitialAd fullAd = mFullAd;
        // The field is cleared before show, so a second call while this ad is up finds nothing and
        // returns.
        mFullAd = null;
        fullAd.show(mActivity);
        // The next ad starts loading while this one is on screen.
        createFullAd(mFullUnitId);
    }

    // 보상형 광고를 보여주고 다음 광고를 불러온다.
    public void showRewardAd() {
        if (mRewardAd == null)
            return;
        RewardedAd rewardAd = mRewardAd;
        mRewardAd = null;
        // The callback gets the amount only if the user earns the reward; closing early gives no
        // call.
        rewardAd.show(mActivity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                mRewardCallback.onRewarded(rewardItem.getAmount());
            }
        });
        // Reloads with the same unit and callback, which also fires onRewardedAdLoaded when the
        // new ad is ready.
        createRewardAd(mRewardUnitId, mRewardCallback);
    }

    /**
     * The full-screen ads are only dropped. The AdViews are destroyed but stay in their layouts.
     */
    public void destroy() {
        if (mBannerView != null)
            mBannerView.destroy();
        if (mMiddleView != null)
            mMiddleView.destroy();
        mBannerView = null;
        mMiddleView = null;
        mFullAd = null;
        mRewardAd = null;
    }
}
