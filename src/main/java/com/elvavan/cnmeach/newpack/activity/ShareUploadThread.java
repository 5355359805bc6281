/*
 * Worker thread that builds the share bitmap and saves it to activity.imagePath, reporting through
 * a ShareUploadCallback.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.share.ShareUtils;

class ShareUploadThread extends Thread {
	final NewShareCropMagicViewActivity	activity;

	ShareUploadThread(NewShareCropMagicViewActivity activity) {

		this.activity = activity;
	}

	@Override
	public void run() {

		ShareUtils.saveBitmap(activity.imagePath, activity.createShareBitmap(),
				new ShareUploadCallback(this));
	}
}
