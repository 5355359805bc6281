package com.elvavan.cnmeach.activity;

import android.view.View;

/**
 * The add button of the photo wall: picks a new photo, or offers the VIP upgrade at the limit.
 */
class AddPhotoListener implements View.OnClickListener {
	final PhotoActivity activity;

	AddPhotoListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showAddPhotoDialog();
	}
}
