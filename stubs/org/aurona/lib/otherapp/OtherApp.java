// Stand-in for org.aurona.lib, a library that no registry serves: opens another app or its market page.
package org.aurona.lib.otherapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class OtherApp {
    private OtherApp() {
    }

    /** Starts startPage of packageName when that app is installed, else its market page. */
    public static void openIntentOrInMarket(Activity activity, String packageName, String startPage) {
        Intent intent;
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            intent = new Intent().setClassName(packageName, startPage);
        } catch (PackageManager.NameNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        }
        activity.startActivity(intent);
    }
}
