// Stand-in for the unserved map SDK, written from the app's calls.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

/**
 * A marker image.
 */
public class Icon {

    private final Bitmap bitmap;

    Icon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
