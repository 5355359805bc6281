/*
 * Click handler that starts the activity's upload task with the flags false and true, passed
 * through unchanged.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class ShareOptionListener implements View.OnClickListener {
	final NewShareCropMagicViewActivity	activity;

	ShareOptionListener(NewShareCropMagicViewActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		activity.startUploadTask(false, true);
	}
}
