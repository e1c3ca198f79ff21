// Stand-in for the TradPlus ad SDK, which no registry serves: an interstitial stand-in that also
// grants its reward when shown.
package com.tradplus.ads.open.reward;

import android.content.Context;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.TPInterstitial;

public class TPReward extends TPInterstitial {

    public TPReward(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    @Override
    protected void onShown(TPAdInfo adInfo) {
        ((RewardAdListener) listener).onAdReward(adInfo);
    }
}
