/*
 * Gates the home screen's effect and splash actions on image access. Each of the four entry points
 * checks its own permission set. When the check passes, it opens SquarePhotoSelectorActivity with
 * a StartType extra of 2 for effect or 1 for splash; otherwise it asks the system for the
 * permissions. The 32 entries use the read and write external storage pair, and the 33 entries use
 * READ_MEDIA_IMAGES, the Android 13 media permission. The class has no logic that picks between
 * them; the caller chooses which entry to run.
 */
package com.miribex.collage.activity;

import android.content.Intent;

import androidx.core.app.ActivityCompat;

import com.miribex.colorsplashfaceeffect.activity.SquarePhotoSelectorActivity;

import permissions.dispatcher.PermissionUtils;

final class HomeActivityPermissionsDispatcher {
    /**
     * Codes 0 to 3 must stay distinct. The effect and splash entries request identical permission
     * arrays, so the code ActivityCompat hands back with the result is the only way to tell which
     * of them asked.
     */
    static final int REQUEST_ONEFFECTCLICK32 = 0;
    static final int REQUEST_ONEFFECTCLICK33 = 1;
    static final int REQUEST_ONSPLASHCLICK32 = 2;
    static final int REQUEST_ONSPLASHCLICK33 = 3;
    private static final String[] PERMISSION_ONEFFECTCLICK32 = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] PERMISSION_ONEFFECTCLICK33 = {"android.permission.READ_MEDIA_IMAGES"};
    private static final String[] PERMISSION_ONSPLASHCLICK32 = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] PERMISSION_ONSPLASHCLICK33 = {"android.permission.READ_MEDIA_IMAGES"};

    /**
     * Private constructor: the class holds only static members.
     */
    private HomeActivityPermissionsDispatcher() {
    }

    static void onEffectClick32(HomeActivity homeActivity) {
        // Passes only when every listed permission is granted; for the 32 set that means both
        // storage permissions.
        if (PermissionUtils.hasSelfPermissions(homeActivity, PERMISSION_ONEFFECTCLICK32)) {
            Intent intent = new Intent(homeActivity, SquarePhotoSelectorActivity.class);
            intent.putExtra("StartType", 2);
            homeActivity.startActivity(intent);
            return;
        }
        // Without the permissions nothing starts here; each entry asks with its own request code.
        ActivityCompat.requestPermissions(homeActivity, PERMISSION_ONEFFECTCLICK32, REQUEST_ONEFFECTCLICK32);
    }

    static void onEffectClick33(HomeActivity homeActivity) {
        if (PermissionUtils.hasSelfPermissions(homeActivity, PERMISSION_ONEFFECTCLICK33)) {
            Intent intent = new Intent(homeActivity, SquarePhotoSelectorActivity.class);
            intent.putExtra("StartType", 2);
            homeActivity.startActivity(intent);
            return;
        }
        ActivityCompat.requestPermissions(homeActivity, PERMISSION_ONEFFECTCLICK33, REQUEST_ONEFFECTCLICK33);
    }

    static void onSplashClick32(HomeActivity homeActivity) {
        if (PermissionUtils.hasSelfPermissions(homeActivity, PERMISSION_ONSPLASHCLICK32)) {
            Intent intent = new Intent(homeActivity, SquarePhotoSelectorActivity.class);
            intent.putExtra("StartType", 1);
            homeActivity.startActivity(intent);
            return;
        }
        ActivityCompat.requestPermissions(homeActivity, PERMISSION_ONSPLASHCLICK32, REQUEST_ONSPLASHCLICK32);
    }

    static void onSplashClick33(HomeActivity homeActivity) {
        if (PermissionUtils.hasSelfPermissions(homeActivity, PERMISSION_ONSPLASHCLICK33)) {
            Intent intent = new Intent(homeActivity, SquarePhotoSelectorActivity.class);
            intent.putExtra("StartType", 1);
            homeActivity.startActivity(intent);
            return;
        }
        ActivityCompat.requestPermissions(homeActivity, PERMISSION_ONSPLASHCLICK33, REQUEST_ONSPLASHCLICK33);
    }
}
