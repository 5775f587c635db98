/*
 * Opens the system content picker for an image when the activity is first created. When a picked
 * image comes back, it starts a chooser for an ACTION_SEND intent carrying the image's URI. The
 * activity finishes once the picker returns, whether or not anything was picked.
 */
package com.dradatro.android.imageshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Image share: the user picks an image, which is then offered to the apps that take images.
 */
public class ImageShareActivity extends Activity {
    private static final int REQUEST_PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start, so recreation, for example after rotation, does not open a
        // second picker.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, a missing result intent or a missing URI skips sharing but still falls through
        // to finish.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/*")
                    .putExtra(Intent.EXTRA_STREAM, data.getData())
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A null title shows the chooser with the system default title.
            startActivity(Intent.createChooser(share, null));
        }
        finish();
    }
}
