/*
 * Robolectric tests of ShareActivity1, which receives a picked image as a "uri" string extra.
 * open() writes a real PNG into a temporary folder so the screen can decode it, and each test then
 * clicks a button and reads the intent that click started. Which share targets respond depends on
 * the packages that install registers with the shadow package manager. The Chinese-locale test
 * changes the default locale, which restoreLocale puts back after every test.
 */
package com.miribex.colorsplashfaceeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.miribex.collage.activity.HomeActivity;
import com.miribex.colorsplashfaceeffect.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ShareActivity1Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Captured when the test object is built, before any test body can change the default.
     */
    private final Locale locale = Locale.getDefault();
    private Uri uri;

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private ActivityController<ShareActivity1> open() throws IOException {
        File png = folder.newFile("photo.png");
        // A 300x200 image is not square, so the 100x100 preview can only come from cropping its
        // 200x200 centre and scaling it by half.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        uri = Uri.fromFile(png);
        Intent intent = new Intent().putExtra("uri", uri.toString());
        return Robolectric.buildActivity(ShareActivity1.class, intent).setup();
    }

    /**
     * Registers the package name so package lookups by name succeed. It only adds packages, so
     * each test installs what it needs.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Returns null when the click started nothing, which the tests use to prove that a missing app
     * opens nothing.
     */
    private static Intent click(ShareActivity1 share, int id) {
        share.findViewById(id).performClick();
        return shadowOf(share).getNextStartedActivity();
    }

    @Test
    public void missingOrEmptyUriFinishes() {
        // Both a missing extra and an empty uri string must make the screen finish during create
        // alone.
        assertTrue(Robolectric.buildActivity(ShareActivity1.class).create().get().isFinishing());
        Intent empty = new Intent().putExtra("uri", "");
        assertTrue(Robolectric.buildActivity(ShareActivity1.class, empty).create().get().isFinishing());
    }

    /**
     * The large qualifier gives a large screen-layout size, which SysConfig counts as pad mode.
     */
    @Test
    @Config(qualifiers = "large")
    public void largeScreenIsPadMode() {
        assertTrue(SysConfig.isPadScreenMode(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void previewIsTheCentreSquareAt100() throws IOException {
        // Guards the expected 100-pixel size, which applies only when the default configuration is
        // not pad mode.
        assertFalse(SysConfig.isPadScreenMode(RuntimeEnvironment.getApplication()));
        ShareActivity1 share = open().get();
        ImageView preview = share.findViewById(R.id.share_top_preview);
        Bitmap bitmap = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        assertEquals(100, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
    }

    @Test
    public void facebookSendsTheImageOnlyWhenInstalled() throws IOException {
        ShareActivity1 share = open().get();
        // Before the package exists the click starts nothing; after install, the same click sends.
        assertNull(click(share, R.id.share_facebook));
        install("com.facebook.katana");
        Intent sent = click(share, R.id.share_facebook);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        // The stream extra must be the very uri the screen received from open.
        assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void twitterEmailAndSaveCarryTheirContent() throws IOException {
        // Installed before open, unlike the other tests, which install after the screen exists.
        install("com.twitter.android");
        ShareActivity1 share = open().get();
        assertEquals("#InstaBox", click(share, R.id.share_twitter).getStringExtra(Intent.EXTRA_TEXT));
        // Email goes through a chooser, and the wrapped intent carries the mail type.
        Intent chooser = click(share, R.id.shareEmail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("message/rfc822", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        share.findViewById(R.id.share_save).performClick();
        // Save reports through a toast naming the file's path rather than through a started
        // activity.
        assertEquals("SaveTo:" + uri.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFinishesAndHomeReturnsToHome() throws IOException {
        ShareActivity1 share = open().get();
        Intent home = click(share, R.id.share_home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Exactly these two flags, with nothing else set, bring back the existing home screen
        // instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        share.findViewById(R.id.share_back).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void chineseLocaleSwapsFacebookForWeChat() throws IOException {
        // Changes the default locale for this test only; restoreLocale undoes it afterwards.
        Locale.setDefault(Locale.CHINA);
        install("com.tencent.mm");
        ShareActivity1 share = open().get();
        assertEquals("微信", ((TextView) share.findViewById(R.id.facebook_text)).getText().toString());
        Intent sent = click(share, R.id.share_facebook);
        // The WeChat intent names its target by component, whereas the Facebook one only sets a
        // package.
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals(uri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void recommendPanelOpensLidowOrItsMarketPageAndIsRecycledOnLeaving() throws IOException {
        ActivityController<ShareActivity1> controller = open();
        ShareActivity1 share = controller.get();
        assertEquals("Lidow", ((TextView) share.findViewById(R.id.recommend_title)).getText().toString());
        assertEquals(share.getString(R.string.recommend_lidow),
                ((TextView) share.findViewById(R.id.recommend_text)).getText().toString());
        // Without the app installed, the call to action opens its market page; once installed, the
        // same button targets the app itself.
        assertEquals("market://details?id=com.lidow.app", click(share, R.id.recommend_cta).getDataString());
        install("com.lidow.app");
        assertEquals("com.lidow.app", click(share, R.id.recommend_cta).getComponent().getPackageName());

        // The bitmap is taken before destroy, so the same object can be checked after the screen
        // is gone.
        ImageView icon = share.findViewById(R.id.recommend_icon_image);
        Bitmap iconBitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        // Driving the screen through pause, stop and destroy must recycle the recommend icon's
        // bitmap.
        controller.pause().stop().destroy();
        assertTrue(iconBitmap.isRecycled());
    }
}
