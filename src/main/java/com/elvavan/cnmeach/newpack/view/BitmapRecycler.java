package com.elvavan.cnmeach.newpack.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Frees the memory of bitmaps that are no longer shown. Null and already recycled bitmaps are
 * ignored.
 */
public class BitmapRecycler {

    public static void recycleBitmap(Bitmap bitmap) {
        ImageRecycler.recycleBitmap(bitmap);
    }

    public static void recycleDrawable(BitmapDrawable drawable) {
        if (drawable != null) {
            ImageRecycler.recycleBitmap(drawable.getBitmap());
        }
    }

    public static void recycle(BitmapDrawable drawable) {
        recycleDrawable(drawable);
    }
}
