package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

class CropBitmapLoader implements Runnable {
        final    CropImage cropImage;

        CropBitmapLoader(CropImage d) {
            this.cropImage=d;

        }

        /**
         * Blocks this thread on the latch until the poster has run on uiHandler. afterLoad
         * therefore runs after the bitmap swap.
         */
        public void run() {
            Bitmap sourceBitmap=null;
            final CountDownLatch latch = new CountDownLatch(1);
            CropImage d=this.cropImage;

            if(d.touchHelper!=null) {
                d = this.cropImage;
                sourceBitmap = d.touchHelper.getBitmap(-1, 0x100000);
            } else {
                d = this.cropImage;
                sourceBitmap = d.sourceBitmap;
            }
            d = this.cropImage;
            d.uiHandler.post(new CropBitmapPoster(this, sourceBitmap, latch));

            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            d = this.cropImage;
            d.faceDetectTask.run();
        }
}
