/*
 * Forwards single taps from the ImageAttacher to the fragment's OnPhotoTapListener. It drops the
 * coordinates and does nothing when no listener is set.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.newpack.view.magicimageview.OnViewTapListener;

/**
 * 图片的单击
 */
class PhotoTapListener implements OnViewTapListener {

	final PhotoDetailFragment fragment;

	PhotoTapListener(PhotoDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		if (fragment.listener != null) {
			fragment.listener.onPhotoTap();
		}
	}


}
