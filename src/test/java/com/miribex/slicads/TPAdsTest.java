/*
 * Robolectric tests of TPInterstitialAd and TPRewardedAd, hosted on HomeActivity. Showing before
 * createAd must report false, and showing after the main looper has delivered the load must report
 * true. Loads arrive through the main looper, so each looper.idle call is what makes an ad ready.
 * The last test pins the retry timing after repeated load failures.
 */
package com.miribex.slicads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.miribex.collage.activity.HomeActivity;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TPAdsTest {
    /**
     * Any activity can host the ads; HomeActivity is simply one the app already declares.
     */
    private final Activity activity = Robolectric.setupActivity(HomeActivity.class);
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private final List<Boolean> heard = new ArrayList<>();

    @Test
    public void interstitialReportsWhetherItShowedAndLoadsTheNext() {
        TPInterstitialAd ad = new TPInterstitialAd();
        ad.setOnInterstitialAdListener(new TPInterstitialAd.OnInterstitialAdListener() {
            @Override
            public void onAdClosed(boolean isShowed) {
                heard.add(isShowed);
            }

            @Override
            public void onAdStartDisplay() {
            }
        });
        ad.showAd(activity);
        ad.createAd(activity);
        // Delivers the load posted by createAd; without this the second show would also report
        // false.
        looper.idle();
        ad.showAd(activity);
        // The first show had no ad and reported false, and the second showed one and reported
        // true.
        assertEquals(Arrays.asList(false, true), heard);
        // Right after a show no ad is ready; the next load is already queued and lands on the
        // following idle.
        assertFalse(ad.isHaveValidAd());
        looper.idle();
        assertTrue(ad.isHaveValidAd());
    }

    @Test
    public void rewardedReportsWhetherItRewarded() {
        TPRewardedAd ad = new TPRewardedAd();
        // The rewarded listener takes a single boolean, so the list's add method can serve as it
        // directly.
        ad.setOnRewardAdListener(heard::add);
        ad.showAd(activity);
        ad.createAd(activity);
        looper.idle();
        ad.showAd(activity);
        assertEquals(Arrays.asList(false, true), heard);
    }

    @Test
    public void secondFailedLoadRetriesAfterFourSeconds() {
        // A one-element array gives the anonymous subclass a counter it can change while the
        // reference stays effectively final.
        int[] loads = {0};
        TPInterstitialAd ad = new TPInterstitialAd() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
                loads[0]++;
                super.onAdLoaded(tpAdInfo);
            }
        };
        ad.createAd(activity);
        looper.idle();
        // Failures are injected by calling the callback directly, twice in a row, after one
        // successful load (count 1).
        ad.onAdFailed(new TPAdError());
        ad.onAdFailed(new TPAdError());
        // After 2 s the count is 2, and it is still 2 at 3999 ms. It becomes 3 at exactly 4000 ms,
        // so one retry waits four seconds to the millisecond.
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(2, loads[0]);
        looper.idleFor(Duration.ofMillis(1999));
        assertEquals(2, loads[0]);
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(3, loads[0]);
    }
}
