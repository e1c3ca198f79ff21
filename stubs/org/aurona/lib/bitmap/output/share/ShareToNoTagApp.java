// Stand-in for org.aurona.lib, a library that no registry serves: offers an image to every app.
package org.aurona.lib.bitmap.output.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class ShareToNoTagApp {
    private ShareToNoTagApp() {
    }

    /** A chooser over every app that takes an image. */
    public static void shareImageFromUri(Activity activity, Uri uri) {
        activity.startActivity(Intent.createChooser(ShareToApp.imageIntent("", uri), null));
    }
}
