// Stand-in for org.aurona.lib, a library that no registry serves: sends an image to WeChat.
package org.aurona.lib.bitmap.output.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.aurona.lib.packages.OtherAppPackages;

public final class ShareToWeChat {
    private ShareToWeChat() {
    }

    /** To a WeChat chat. */
    public static void shareImageToWeChat(Activity activity, Uri uri, String text) {
        share(activity, "com.tencent.mm.ui.tools.ShareImgUI", uri, text);
    }

    /** To WeChat Moments. */
    public static void shareImageToMoment(Activity activity, Uri uri, String text) {
        share(activity, "com.tencent.mm.ui.tools.ShareToTimeLineUI", uri, text);
    }

    private static void share(Activity activity, String screen, Uri uri, String text) {
        Intent intent = ShareToApp.imageIntent(text, uri);
        intent.setClassName(OtherAppPackages.wechatPackage, screen);
        ShareToApp.startIfInstalled(activity, OtherAppPackages.wechatPackage, intent);
    }
}
