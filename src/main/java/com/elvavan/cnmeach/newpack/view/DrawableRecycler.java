package com.elvavan.cnmeach.newpack.view;

import android.graphics.drawable.BitmapDrawable;

/**
 * Frees the bitmap of a drawable that is no longer shown.
 */
public class DrawableRecycler {

    public static void recycle(BitmapDrawable drawable) {
        BitmapRecycler.recycleDrawable(drawable);
    }
}
