/*
 * Receives photo taps from the fragment's MagicImageView and toggles the title bar of the host
 * activity, which it casts to ViewLargerPic.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.activity.ViewLargerPic;
import com.elvavan.cnmeach.newpack.view.magicimageview.ImageMatrixListener;

class ImageDetailTapListener implements ImageMatrixListener { final ImageDetailFragment fragment;

ImageDetailTapListener(ImageDetailFragment fragment) {
    this.fragment = fragment;
}
@Override
public void onPhotoTap(View view, float v, float v2) {
    ((ViewLargerPic) this.fragment.getActivity()).toggleTitleBar();
}
}
