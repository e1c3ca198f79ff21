/*
 * Manages one SDK rewarded ad through a lazily created, process-wide instance. createAd builds the
 * ad, registers this object as its listener and starts loading; it must run before loadAd, since
 * that method does not check for null. Failed loads retry after a delay that doubles up to 64
 * seconds, a successful load resets the count, and each close loads the next ad. The registered
 * OnRewardAdListener hears true when the SDK grants a reward and false when showAd finds no ready
 * ad.
 */
package com.miribex.slicads;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import java.util.concurrent.TimeUnit;

public class TPRewardedAd implements RewardAdListener {
    private TPReward rewardedAd;
    /**
     * Count of consecutive load failures since the last successful load; it sets the retry delay.
     */
    private int retryAttempt = 0;
    private static TPRewardedAd _instance;
    private OnRewardAdListener onRewardAdListener;

    public TPRewardedAd() {
    }

    public static TPRewardedAd getInstance() {
        synchronized (TPRewardedAd.class) {
            if (null == _instance) {
                _instance = new TPRewardedAd();
            }
        }
        return _instance;
    }

    public void createAd(@NonNull Activity activity) {
        rewardedAd = new TPReward(activity, "YOUR_REWARDED_AD_UNIT_ID");
        rewardedAd.setAdListener(this);
        loadAd();
    }

    @Override
    public void onAdLoaded(TPAdInfo tpAdInfo) {
        retryAttempt = 0;
    }

    @Override
    public void onAdFailed(TPAdError tpAdError) {
        // Retry with exponential backoff, capped at 64 seconds
        retryAttempt++;
        // Delays run 2, 4, 8, 16, 32 s, then 64 s for every later failure.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        new Handler().postDelayed(() -> rewardedAd.loadAd(), delayMillis);
    }

    @Override
    public void onAdImpression(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdVideoStart(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {

    }

    @Override
    public void onAdVideoEnd(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdClosed(TPAdInfo tpAdInfo) {
        // Only a close starts a reload here; onAdVideoError is empty, so a video error does not
        // load a new ad.
        rewardedAd.loadAd();
    }

    @Override
    public void onAdReward(TPAdInfo tpAdInfo) {
        // Success is reported from the reward callback, not from onAdClosed, so a closed ad that
        // granted no reward sends nothing.
        if (null != onRewardAdListener) {
            onRewardAdListener.onRewarded(true);
        }
    }

    public void showAd(@NonNull Activity activity) {
        if (null != rewardedAd && rewardedAd.isReady()) {
            rewardedAd.showAd(activity, null);
        } else {
            // Without a ready ad the listener gets onRewarded(false) at once, so callers need not
            // check isHaveValidAd first.
            if (null != onRewardAdListener) {
                onRewardAdListener.onRewarded(false);
            }
        }
    }

    public boolean isHaveValidAd() {
        if (null != rewardedAd && rewardedAd.isReady()) {
            return true;
        }

        return false;
    }

    public void loadAd() {
        rewardedAd.loadAd();
    }

    public void setOnRewardAdListener(@NonNull OnRewardAdListener onRewardAdListener) {
        this.onRewardAdListener = onRewardAdListener;
    }

    public interface OnRewardAdListener {
        void onRewarded(boolean status);
    }
}
