package com.elvavan.cnmeach.newpack.view.magicimageview;

import android.view.View;

/**
 * Told where a zoomable image view was tapped (view coordinates).
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
