package com.elvavan.cnmeach.newpack.view.cacheimage;

import android.content.Context;

import java.io.File;

/**
 * Sets up the App's CacheImageLoader: whether decoded images stay in memory and whether
 * downloaded files are kept on disk, and in which folder.
 */
public class CacheImageLoaderBuilder {
    private final Context context;
    private boolean memoryCacheEnabled = true;
    private boolean diskCacheEnabled = true;
    private File cacheDir;

    public CacheImageLoaderBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public CacheImageLoaderBuilder setMemoryCacheEnabled(boolean enabled) {
        this.memoryCacheEnabled = enabled;
        return this;
    }

    /**
     * Nothing more to set for the memory cache: its size is the image loader's own.
     */
    public CacheImageLoaderBuilder applyMemoryCache() {
        return this;
    }

    public CacheImageLoaderBuilder setDiskCacheEnabled(boolean enabled) {
        this.diskCacheEnabled = enabled;
        return this;
    }

    public CacheImageLoaderBuilder setCacheDir(File dir) {
        this.cacheDir = dir;
        return this;
    }

    public CacheImageLoader build() {
        File dir = cacheDir;
        if (diskCacheEnabled && dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        return new CacheImageLoader(context, memoryCacheEnabled, diskCacheEnabled, dir);
    }
}
