// Stand-in for org.aurona.lib, a library that no registry serves: sends an image to Instagram.
package org.aurona.lib.bitmap.output.share;

import android.app.Activity;
import android.net.Uri;

import org.aurona.lib.packages.OtherAppPackages;

public final class ShareToInstagram {
    private ShareToInstagram() {
    }

    public static void shareImageFromUri(Activity activity, Uri uri, boolean square) {
        ShareToApp.shareImageFromUri(activity, OtherAppPackages.instagramPackage, "shareInstagram", "", uri);
    }
}
