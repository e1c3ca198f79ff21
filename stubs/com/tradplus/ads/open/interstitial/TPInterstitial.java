// Stand-in for the TradPlus ad SDK, which no registry serves: an ad that loads at once on the
// main looper and, when shown, reports its impression and its close. It shows nothing.
package com.tradplus.ads.open.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdInfo;

public class TPInterstitial {
    private final TPAdInfo adInfo = new TPAdInfo();
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected InterstitialAdListener listener;
    private boolean ready;

    public TPInterstitial(Context context, String adUnitId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(adInfo);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity, String sceneId) {
        if (!ready) {
            return;
        }
        ready = false;
        listener.onAdImpression(adInfo);
        onShown(adInfo);
        listener.onAdClosed(adInfo);
    }

    /** Runs between the impression and the close. */
    protected void onShown(TPAdInfo adInfo) {
    }
}
