/*
 * Screen with no layout: on creation it asks the system to pick one image. When the result
 * arrives, it starts ShareActivity1 with the picked uri passed as a "uri" string extra, and then
 * closes itself.
 */
package com.miribex.colorsplashfaceeffect.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Asks the system for one image and hands its uri to the share screen.
 */
public class SquarePhotoSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, a foreign request code, or a result with no intent or no uri starts nothing.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent share = new Intent(this, ShareActivity1.class);
            share.putExtra("uri", data.getData().toString());
            startActivity(share);
        }
        // This runs in every case, so the selector never stays on screen after the system picker
        // returns.
        finish();
    }
}
