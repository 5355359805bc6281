package com.elvavan.cnmeach.newpack.cache.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Settings of an {@link ImageCache}: the size of the memory cache, and whether (and where, under
 * the app's cache directory) bitmaps are also kept on disk.
 */
public class ImageCacheParams {
	public int memCacheSize = 5 * 1024;
	public File diskCacheDir;
	public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
	public boolean diskCacheEnabled = true;
	public boolean initDiskCacheOnCreate = false;

	public ImageCacheParams(Context context, String diskCacheDirectoryName) {
		diskCacheDir = new File(context.getCacheDir(), diskCacheDirectoryName);
	}

	/**
	 * Sizes the memory cache (in kilobytes) to the given share of the app's memory class.
	 */
	public void setMemCacheSizePercent(Context context, float percent) {
		if (percent < 0.05f || percent > 0.8f) {
			throw new IllegalArgumentException("setMemCacheSizePercent - percent must be between 0.05 and 0.8 (inclusive)");
		}
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		memCacheSize = Math.round(percent * am.getMemoryClass() * 1024);
	}
}
