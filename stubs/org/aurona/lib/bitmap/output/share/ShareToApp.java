// Stand-in for org.aurona.lib, a library that no registry serves: sends an image to another app.
package org.aurona.lib.bitmap.output.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

public final class ShareToApp {
    private ShareToApp() {
    }

    /** Sends the image and text to packageName's share screen; a toast when it isn't installed. */
    public static void shareImageFromUri(Activity activity, String packageName, String tag, String text, Uri uri) {
        Intent intent = imageIntent(text, uri);
        intent.setPackage(packageName);
        startIfInstalled(activity, packageName, intent);
    }

    static Intent imageIntent(String text, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    static void startIfInstalled(Activity activity, String packageName, Intent intent) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, packageName + " is not installed", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivity(intent);
    }
}
