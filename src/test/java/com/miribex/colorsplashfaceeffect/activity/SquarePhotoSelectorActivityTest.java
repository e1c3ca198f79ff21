/*
 * Robolectric tests of the photo picker screen. Each test gets a fresh selector, built in the
 * field initialisers, together with the pick intent it started on creation, and then feeds a
 * result back through the shadow. A picked uri must reach ShareActivity1 unchanged as the "uri"
 * extra, and a cancel must start nothing; in both cases the selector finishes.
 */
package com.miribex.colorsplashfaceeffect.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SquarePhotoSelectorActivityTest {
    private final SquarePhotoSelectorActivity selector = Robolectric.setupActivity(SquarePhotoSelectorActivity.class);
    private final ShadowActivity shadow = shadowOf(selector);
    /**
     * Taking the pick request here empties the queue, so later getNextStartedActivity calls see
     * only what the result caused.
     */
    private final Intent pick = shadow.getNextStartedActivity();

    @Test
    public void pickedImageGoesToShareScreen() {
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The uri is only passed through as a string, so any value checks the hand-off.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/images/7")));
        Intent share = shadow.getNextStartedActivity();
        assertEquals(ShareActivity1.class.getName(), share.getComponent().getClassName());
        assertEquals("content://media/images/7", share.getStringExtra("uri"));
        assertTrue(selector.isFinishing());
    }

    @Test
    public void cancelledPickJustCloses() {
        // A cancel with no data intent starts nothing but still finishes the screen.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertTrue(selector.isFinishing());
    }
}
