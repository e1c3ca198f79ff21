/*
 * Static helper with no instances. isPadScreenMode keeps only the size bits of screenLayout, and
 * the size constants rise from small through normal to large and xlarge, so an undefined size
 * counts as not pad.
 */
package com.miribex.colorsplashfaceeffect.activity;

import android.content.Context;
import android.content.res.Configuration;

public final class SysConfig {
    private SysConfig() {
    }

    /** True on a screen whose layout size is large or bigger. */
    public static boolean isPadScreenMode(Context context) {
        // The mask strips the other layout bits packed into screenLayout, such as long-screen and
        // direction, so only the size class is compared.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
