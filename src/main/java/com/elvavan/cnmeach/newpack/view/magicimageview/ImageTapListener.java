package com.elvavan.cnmeach.newpack.view.magicimageview;

import android.graphics.RectF;

/**
 * Told of taps on a zoomable image view, of each change of the shown image's rectangle, and when
 * a pinch zoom starts (onActivityShown) and ends (onActivityHidden).
 */
public interface ImageTapListener extends OnViewTapListener {
    default void onMatrixChanged(RectF rect) {
    }

    default void onActivityShown() {
    }

    default void onActivityHidden() {
    }
}
