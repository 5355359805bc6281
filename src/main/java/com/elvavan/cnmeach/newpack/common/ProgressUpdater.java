/*
 * Runnable posted for each progress callback that reposts the download notification only when the
 * percentage differs from the listener's lastProgress, so 42 followed by 42 causes just one
 * update.
 */
package com.elvavan.cnmeach.newpack.common;

import com.elvavan.cnmeach.newpack.common.net.download.CachedImageInfo;

class ProgressUpdater implements Runnable {
	final NotificationListener listener;
	final CachedImageInfo info;

	ProgressUpdater(NotificationListener listener, CachedImageInfo info) {
		this.listener = listener;
		this.info = info;
	}

	@Override
	public void run() {
		if (listener.lastProgress != info.getProgress()) {
			listener.lastProgress = info.getProgress();
			DownloadHelper.updateProgress(DownloadHelper.appContext, listener.notification, info.getProgress(), info.getFilePath(), info.getFileName());
		}
	}
}// end of ProgressUpdater
