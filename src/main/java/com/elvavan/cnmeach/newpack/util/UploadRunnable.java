/*
 * Worker body for FileUploader.uploadInBackground: it gives the thread a Looper, runs the blocking
 * upload, then enters Looper.loop, which blocks and keeps the thread from ending after the upload.
 */
package com.elvavan.cnmeach.newpack.util;

import android.os.Looper;

import java.util.Map;

final class UploadRunnable implements Runnable {
    final String url;
    final String path;
    final String username;
    final Map params;

    UploadRunnable(String url, String path, String username, Map params) {
        this.url = url;
        this.path = path;
        this.username = username;
        this.params = params;
    }

    @Override
    public void run() {
        Looper.prepare();
        FileUploader.upload(url, path, username, params);
        Looper.loop();
    }
}
