package com.elvavan.cnmeach.newpack.common.net.download;

/**
 * Events of one download, delivered on the main thread: started (with the file name, which may
 * still be unknown), progress, completion and failure.
 */
public interface ImageLoadCallback {
	void onProgressChanged(CachedImageInfo imageInfo);

	void onComplete(CachedImageInfo imageInfo);

	void onStarted(String fileName);

	void onError(AudioError error, String fileName, CachedImageInfo imageInfo);
}
