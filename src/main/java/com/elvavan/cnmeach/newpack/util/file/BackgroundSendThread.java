package com.elvavan.cnmeach.newpack.util.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.FileNotFoundException;

/**
 * Puts a saved picture into the system gallery under the given name, off the main thread, and
 * lets the media scanner know of it.
 */
class BackgroundSendThread extends Thread {
    private final Context context;
    private final String path;
    private final String name;

    BackgroundSendThread(Context context, String path, String name) {
        this.context = context.getApplicationContext();
        this.path = path;
        this.name = name;
    }

    @Override
    public void run() {
        try {
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, name, name);
            if (uri != null) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(uri)));
            }
        } catch (FileNotFoundException e) {
            Log.w("SystemServiceUtil", "no picture at " + path);
        }
    }
}
