/*
 * Wraps one SDK interstitial ad in a lazily created, process-wide instance that loads, reloads and
 * shows it. createAd must run first: it builds the ad for an activity, registers this object as
 * its listener and starts the first load, because loadAd and the reload callbacks use the ad field
 * without a null check. SDK callbacks drive reloading: a failure schedules a delayed retry, a load
 * resets the retry count, and a close or video error loads the next ad at once.
 */
package com.miribex.slicads;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import java.util.concurrent.TimeUnit;

public class TPInterstitialAd implements InterstitialAdListener {
    private TPInterstitial interstitialAd;
    /**
     * Count of consecutive load failures since the last successful load; it sets the retry delay.
     */
    private int retryAttempt;
    private static TPInterstitialAd _instance;
    private OnInterstitialAdListener onInterstitialAdListener;

    public TPInterstitialAd() {
    }

    public static TPInterstitialAd getInstance(){
        synchronized (TPInterstitialAd.class) {
            if (null == _instance) {
                _instance = new TPInterstitialAd();
            }
        }
        return _instance;
    }

    public void createAd(@NonNull Activity activity) {
        interstitialAd = new TPInterstitial(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.setAdListener(this);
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
        // Example: the first failure waits 2^1 = 2 s, the third 8 s, and from the sixth on the
        // exponent stays at 6, giving 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        // The retry reloads the same ad object, so a new failure comes back here and raises the
        // count until onAdLoaded resets it.
        new Handler().postDelayed(() -> interstitialAd.loadAd(), delayMillis);
    }

    @Override
    public void onAdImpression(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdClicked(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdClosed(TPAdInfo tpAdInfo) {
        if(null != onInterstitialAdListener){
            onInterstitialAdListener.onAdClosed(true);
        }

        // Loading again right after a close keeps an ad ready for the next showAd call.
        interstitialAd.loadAd();
    }

    @Override
    public void onAdVideoStart(TPAdInfo tpAdInfo) {

    }

    @Override
    public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
        interstitialAd.loadAd();
    }

    @Override
    public void onAdVideoEnd(TPAdInfo tpAdInfo) {

    }



    public void showAd(@NonNull Activity activity) {
        if(null != interstitialAd && interstitialAd.isReady()) {
            interstitialAd.showAd(activity, null);
        } else {
            if(null != onInterstitialAdListener){
                // With no ready ad the caller still gets onAdClosed, with false meaning nothing
                // was shown.
                onInterstitialAdListener.onAdClosed(false);
            }
        }
    }

    public boolean isHaveValidAd(){
        if(null != interstitialAd && interstitialAd.isReady()) {
            return true;
        }

        return false;
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }

    public void setOnInterstitialAdListener(OnInterstitialAdListener onInterstitialAdListener){
        this.onInterstitialAdListener = onInterstitialAdListener;
    }

    public interface OnInterstitialAdListener{
        void onAdClosed(boolean isShowed);

        void onAdStartDisplay();
    }
}
