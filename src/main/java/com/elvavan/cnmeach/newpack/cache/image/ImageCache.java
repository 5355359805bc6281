package com.elvavan.cnmeach.newpack.cache.image;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * A memory cache of bitmaps sized by its {@link ImageCacheParams}; when the params ask for a disk
 * cache made on creation, its directory is made at once.
 */
public class ImageCache {
	private final ImageCacheParams params;
	private final LruCache<String, Bitmap> memoryCache;

	public ImageCache(ImageCacheParams params) {
		this.params = params;
		memoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// In kilobytes, as memCacheSize is.
				int size = bitmap.getRowBytes() * bitmap.getHeight() / 1024;
				return size == 0 ? 1 : size;
			}
		};
		if (params.diskCacheEnabled && params.initDiskCacheOnCreate && params.diskCacheDir != null
				&& !params.diskCacheDir.exists()) {
			params.diskCacheDir.mkdirs();
		}
	}
}
