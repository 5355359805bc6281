/*
 * Click handler that starts the share screen's export through startExport.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class ShareSaveClickListener implements View.OnClickListener {
	final NewShareCropMagicViewActivity	activity;

	ShareSaveClickListener(NewShareCropMagicViewActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.startExport();
	}
}
