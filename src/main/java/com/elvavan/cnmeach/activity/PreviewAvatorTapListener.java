/*
 * Closes the preview activity on any tap on the zoomable avatar image, whatever the tap
 * coordinates.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.view.magicimageview.ImageMatrixListener;

class PreviewAvatorTapListener implements ImageMatrixListener{

    final PreviewAvatorActivity activity;

    PreviewAvatorTapListener(PreviewAvatorActivity thisActivity){
        this.activity = thisActivity;
    }
    @Override
    public void onViewTap(View view, float x, float y) {
        activity.finish();
    }
};
