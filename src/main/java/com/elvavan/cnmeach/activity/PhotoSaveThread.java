/*
 * Background thread that saves a loaded bitmap under App.icons2Dir, using the current millisecond
 * count as the file name. It broadcasts a media-server upload request carrying the file's path and
 * name, and stores a ContactInfo3 holding the path as the activity's pendingPhoto. It then
 * recycles the bitmap. Any exception is printed and skips the remaining steps.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.BitmapLoader;

import java.io.File;

import net.dalrira.ContactInfo3;

class PhotoSaveThread extends Thread {
    final Bitmap loadedImage;
    final PersonPhotoLoader loader;

    PhotoSaveThread(PersonPhotoLoader loader, Bitmap loadedImage) {
        this.loader = loader;
        this.loadedImage = loadedImage;
    }

    @Override
    public void run() {
        try {
            String timestamp = "" + System.currentTimeMillis();
            File file = new File(App.icons2Dir + "/" + timestamp);
            Uri outputUri = Uri.fromFile(file);
            BitmapLoader.saveBitmap(loader.activity.getApplicationContext(), loadedImage, outputUri);
            Intent intent = new Intent(net.dalrira.NotifyActions.actionRequestUploadPictureToMediaServer);
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("name", timestamp);
            loader.activity.sendBroadcast(intent);
            ContactInfo3 contactInfo3 = new ContactInfo3();
            // The same absolute path goes into both the zip code and the remark field.
            contactInfo3.setZipCode(file.getAbsolutePath());
            contactInfo3.setRemark(file.getAbsolutePath());
            loader.activity.pendingPhoto = contactInfo3;
            if (loadedImage != null && !loadedImage.isRecycled()) {
                loadedImage.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
