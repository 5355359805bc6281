/*
 * Turns ImageLoader download callbacks into updates of DownloadHelper's notification and keeps
 * App.downloadInProgress true from start until completion or error. onStarted creates the
 * notification and stores it in a field, and the later callbacks and ProgressUpdater reuse it.
 */
package com.elvavan.cnmeach.newpack.common;

import android.os.Handler;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.common.net.download.CachedImageInfo;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoadCallback;
import com.elvavan.cnmeach.newpack.notification.AppNotification;
import com.elvavan.cnmeach.newpack.notification.NotificationUtils;

final class NotificationListener implements ImageLoadCallback {
	AppNotification notification = null;
	/**
	 * Last percentage posted; ProgressUpdater skips reposting while the value is unchanged.
	 */
	int lastProgress = 0;

	@Override
	public void onProgressChanged(CachedImageInfo imageInfo) {
		// A Handler built on the calling thread's looper runs the update later, so the calling
		// thread needs a Looper.
		new Handler().post(new ProgressUpdater(NotificationListener.this, imageInfo));
	}

	@Override
	public void onComplete(CachedImageInfo imageInfo) {
		App.downloadInProgress = false;
		// Cancels the progress notification, then reposts it through updateProgress at 100, which
		// sets the completion title and the intent that opens the file.
		NotificationUtils.cancelNotification(DownloadHelper.appContext, notification);
		DownloadHelper.updateProgress(DownloadHelper.appContext, notification, 100, imageInfo.getFilePath(), imageInfo.getFileName());
	}

	@Override
	public void onStarted(String fileName) {
		App.downloadInProgress = true;
		notification = DownloadHelper.createProgressNotification(DownloadHelper.appContext, fileName);
	}

	@Override
	public void onError(AudioError error, String fileName, CachedImageInfo imageInfo) {
		App.downloadInProgress = false;
		DownloadHelper.showDownloadFailure(DownloadHelper.appContext, notification, error, fileName);
	}
};// end of NotificationListener
