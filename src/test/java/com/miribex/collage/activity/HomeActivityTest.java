/*
 * Robolectric tests of the launcher screen. They check that the launch intent resolves to
 * HomeActivity inside ColorSpalshFaceEffectApplication, and that each entry opens
 * SquarePhotoSelectorActivity with StartType 1 for Splash and 2 for Effect once the photo
 * permission is held. They also check which permissions the pre-33 path asks for. Permission state
 * lives in the shadow application, so grantPermissions must run before the click or result that
 * should see it.
 */
package com.miribex.collage.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.miribex.colorsplashfaceeffect.Application.ColorSpalshFaceEffectApplication;
import com.miribex.colorsplashfaceeffect.R;
import com.miribex.colorsplashfaceeffect.activity.SquarePhotoSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The click test expects this permission, so these tests run at API 33 or later, where the
     * click takes the 33 path.
     */
    private static final String MEDIA = "android.permission.READ_MEDIA_IMAGES";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes the next started activity off the shadow's queue, so each call consumes one intent. A
     * missing StartType reads as 0, which matches neither expected value.
     */
    private static void assertOpensSelector(Activity home, int startType) {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SquarePhotoSelectorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(startType, started.getIntExtra("StartType", 0));
    }

    @Test
    public void launchIntentOpensHomeWithBothEntries() {
        assertTrue(app instanceof ColorSpalshFaceEffectApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertEquals("Splash", ((TextView) home.findViewById(R.id.home_splash)).getText().toString());
        assertEquals("Effect", ((TextView) home.findViewById(R.id.home_effect)).getText().toString());
    }

    @Test
    public void splashAsksForPermissionAndOpensSelectorOnlyWhenGranted() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.home_splash).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // 3 is the code onSplashClick33 uses, and HomeActivity's switch has to map it back.
        assertEquals(3, request.requestCode);
        assertArrayEquals(new String[]{MEDIA}, request.requestedPermissions);
        // Robolectric records the permission request as a started activity with this action.
        // Taking it off the queue here is what makes the later null check meaningful.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());

        // A denied answer must leave the started-activity queue empty.
        home.onRequestPermissionsResult(3, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(home).getNextStartedActivity());

        // The permission is granted both in the shadow application and in the result array, so the
        // outcome does not depend on which one the code reads.
        shadowOf(app).grantPermissions(MEDIA);
        home.onRequestPermissionsResult(3, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertOpensSelector(home, 1);
    }

    @Test
    public void effectWithPermissionOpensSelectorAtOnce() {
        // Granted before setup, so the click finds the permission already held and opens the
        // selector without any request.
        shadowOf(app).grantPermissions(MEDIA);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.home_effect).performClick();
        assertOpensSelector(home, 2);
    }

    @Test
    public void beforeApi33TheTwoStoragePermissionsAreAskedWithTheirCode() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Called directly because, at this test SDK, a click would take the 33 path.
        HomeActivityPermissionsDispatcher.onEffectClick32(home);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // 0 is the code for onEffectClick32, the first of the dispatcher's request codes checked
        // here.
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"}, request.requestedPermissions);
    }
}
