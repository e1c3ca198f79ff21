// Stand-in for org.aurona.lib, a library that no registry serves: sends an image to QQ.
package org.aurona.lib.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

import org.aurona.lib.packages.OtherAppPackages;

public final class ShareToQQ {
    private ShareToQQ() {
    }

    public static void shareImageFromUri(Activity activity, Uri uri) {
        ShareToApp.shareImageFromUri(activity, OtherAppPackages.qqPackage, "shareQQ", "", uri);
    }
}
