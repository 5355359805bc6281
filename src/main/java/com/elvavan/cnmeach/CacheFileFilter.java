package com.elvavan.cnmeach;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the cached files that have not been written for longer than the app's cache age
 * (seven days), for CacheCleanThread to delete. Folders are kept.
 */
class CacheFileFilter implements FileFilter {
    final App app;

    CacheFileFilter(App app) {
        this.app = app;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile()
                && System.currentTimeMillis() - file.lastModified() > app.cacheMaxAge * 1000L;
    }
}
