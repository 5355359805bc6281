/*
 * Worker thread that builds the share bitmap and saves it to activity.imagePath. It reports
 * through a ShareSaveCallback that carries the two flags.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.share.ShareUtils;

class ShareSaveThread extends Thread {
	final NewShareCropMagicViewActivity	activity;
	final boolean						saveToGallery;
	final boolean						finishAfterSave;

	ShareSaveThread(NewShareCropMagicViewActivity activity,
			boolean saveToGallery, boolean finishAfterSave) {

		this.activity = activity;
		this.saveToGallery = saveToGallery;
		this.finishAfterSave = finishAfterSave;
	}

	public void run() {

		// createShareBitmap runs on this worker thread, not on the main thread.
		ShareUtils.saveBitmap(activity.imagePath,
				activity.createShareBitmap(),
				new ShareSaveCallback(this));
	}
}
