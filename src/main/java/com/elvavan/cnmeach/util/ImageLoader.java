/*
 * Keeps one process-wide instance, built in the static initializer. It wraps an ImageCache whose
 * memory cache gets a quarter of the available share, with PNG compression and the disk cache
 * turned off.
 */
package com.elvavan.cnmeach.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.cache.image.ImageCache;
import com.elvavan.cnmeach.newpack.cache.image.ImageCacheParams;

import java.util.HashMap;

public class ImageLoader {
	private static ImageLoader instance = null;

	public static HashMap cache = new HashMap();
	private ImageCache loader = null;

	private final String thumbDir = "thumbs/";

	public ImageLoader(Context context) {
		ImageCacheParams params = new ImageCacheParams(context,
				thumbDir);
		params.setMemCacheSizePercent(context, 0.25f);
		params.initDiskCacheOnCreate = true;
		params.compressFormat = Bitmap.CompressFormat.PNG;
		params.diskCacheEnabled = false;
		loader = new ImageCache(params);
	}

	static {
		// Runs when the class loads, so App.appContext must already be set before ImageLoader is
		// first touched.
		if (instance == null) {
			instance = new ImageLoader(App.appContext);
		}
	}

	public static ImageLoader getInstance() {
		return instance;
	}

	public void load(ImageWorkerParams param, String url) {
	}
	
}
