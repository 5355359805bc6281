/*
 * Click handler that calls the share activity's startAnimationActivity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class ShareButtonListener implements View.OnClickListener {
	final NewShareCropMagicViewActivity	activity;

	ShareButtonListener(NewShareCropMagicViewActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.startAnimationActivity();
	}
}
