package com.elvavan.cnmeach.view;

import android.graphics.Bitmap;

/**
 * Source of the full-size picture for the crop screen, decoded so that its smaller side is at
 * least minSideLength (-1: no minimum) and it has at most maxNumberOfPixels pixels.
 */
public interface CropTouchHelper {
    Bitmap getBitmap(int minSideLength, int maxNumberOfPixels);
}
