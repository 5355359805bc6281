package com.elvavan.cnmeach.newpack.view.magicimageview;

import android.graphics.RectF;
import android.view.View;

/**
 * Told of taps on a zoomable image: onPhotoTap for a tap on the picture (coordinates as
 * fractions of the picture, 0 to 1), onViewTap for any tap (view coordinates), and
 * onMatrixChanged when the shown rectangle changes. Implementers take the ones they need.
 */
public interface ImageMatrixListener {
    default void onPhotoTap(View view, float x, float y) {
    }

    default void onViewTap(View view, float x, float y) {
    }

    default void onMatrixChanged(RectF rect) {
    }
}
