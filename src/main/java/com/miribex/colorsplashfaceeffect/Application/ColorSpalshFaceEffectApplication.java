/*
 * Stores the application itself as a static context and sets the shared label typeface to
 * Typeface.DEFAULT in onCreate. Both statics stay null until the system has called onCreate, so
 * getContext returns null before that.
 */
package com.miribex.colorsplashfaceeffect.Application;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

/**
 * Keeps the application context and the typeface that the screens' labels use.
 */
public class ColorSpalshFaceEffectApplication extends Application {
    private static Context context;
    public static Typeface uiTypeface;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        uiTypeface = Typeface.DEFAULT;
    }
}
