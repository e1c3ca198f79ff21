/*
 * Launcher screen whose Splash and Effect clicks both go through
 * HomeActivityPermissionsDispatcher, which asks for the photo permission before opening the
 * selector. On API 33 (TIRAMISU) and later the click uses the dispatcher's 33 method, and below
 * that its 32 method. HomeActivityTest pins the requests: code 3 with READ_MEDIA_IMAGES for
 * Splash, and code 0 with the two external-storage permissions for Effect below 33. When the
 * system answers, onRequestPermissionsResult maps the request code back to the same dispatcher
 * call, so a granted request repeats the original click.
 */
package com.miribex.collage.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.miribex.colorsplashfaceeffect.R;

import permissions.dispatcher.PermissionUtils;

/**
 * Launcher screen: the Splash and Effect entries open the photo selector once the photo
 * permission is held.
 */
public class HomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.home_splash).setOnClickListener(v -> {
            // The choice is made at every click, so the request code and permission set always
            // match the running platform.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                HomeActivityPermissionsDispatcher.onSplashClick33(this);
            } else {
                HomeActivityPermissionsDispatcher.onSplashClick32(this);
            }
        });
        findViewById(R.id.home_effect).setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                HomeActivityPermissionsDispatcher.onEffectClick33(this);
            } else {
                HomeActivityPermissionsDispatcher.onEffectClick32(this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only an answer in which every result is granted goes on. A denial ends here with nothing
        // opened, as the test's denied answer to code 3 shows.
        if (!PermissionUtils.verifyPermissions(grantResults)) {
            return;
        }
        // Each code goes back to the dispatcher method that raised it. A code outside these four
        // matches no case and does nothing.
        switch (requestCode) {
            case HomeActivityPermissionsDispatcher.REQUEST_ONEFFECTCLICK32:
                HomeActivityPermissionsDispatcher.onEffectClick32(this);
                break;
            case HomeActivityPermissionsDispatcher.REQUEST_ONEFFECTCLICK33:
                HomeActivityPermissionsDispatcher.onEffectClick33(this);
                break;
            case HomeActivityPermissionsDispatcher.REQUEST_ONSPLASHCLICK32:
                HomeActivityPermissionsDispatcher.onSplashClick32(this);
                break;
            case HomeActivityPermissionsDispatcher.REQUEST_ONSPLASHCLICK33:
                HomeActivityPermissionsDispatcher.onSplashClick33(this);
                break;
        }
    }
}
