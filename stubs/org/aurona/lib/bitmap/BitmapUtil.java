// Stand-in for org.aurona.lib, a library that no registry serves: bitmaps from the app's assets.
package org.aurona.lib.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** The decoded asset, or null when it is missing. */
    public static Bitmap getImageFromAssetsFile(Resources resources, String fileName) {
        try (InputStream in = resources.getAssets().open(fileName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
