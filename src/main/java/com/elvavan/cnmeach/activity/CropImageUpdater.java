package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;

class CropImageUpdater implements Runnable {
        final    CropImage cropImage;

        final    Bitmap bitmap;

        CropImageUpdater(CropImage d,Bitmap bitmap) {
            this.cropImage=d;
            this.bitmap=bitmap;

           }

        /**
         * Saves the bitmap captured at construction, not the current sourceBitmap.
         */
        public void run() {
            this.cropImage.saveBitmap(bitmap);
        }
}
