// Stand-in for org.aurona.lib, a library that no registry serves: sends an image to Qzone.
package org.aurona.lib.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

import org.aurona.lib.packages.OtherAppPackages;

public final class ShareToQzone {
    private ShareToQzone() {
    }

    public static void shareImageFromUri(Activity activity, Uri uri) {
        ShareToApp.shareImageFromUri(activity, OtherAppPackages.qzonePackage, "shareQzone", "", uri);
    }
}
