/*
 * Runnable, posted by ImageRecycler.recycleDrawableKeyed, that recycles a BitmapDrawable's bitmap
 * when the queued message runs.
 */
package com.elvavan.cnmeach.newpack.view;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDrawableRecycleTask2 implements Runnable {
    final BitmapDrawable drawable;

    BitmapDrawableRecycleTask2(BitmapDrawable drawable) {
        this.drawable = drawable;
    }
    @Override
    public void run() {
        if (drawable.getBitmap() != null && !drawable.getBitmap().isRecycled()) {
            drawable.getBitmap().recycle();
            // Detaches the drawable from its view so it stops asking for redraws once the bitmap
            // is gone.
            drawable.setCallback(null);
        }
    }
}
