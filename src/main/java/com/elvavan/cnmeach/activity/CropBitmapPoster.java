package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;

class CropBitmapPoster implements Runnable {
        final    CountDownLatch latch;
        final    Bitmap bitmap;
        final    CropBitmapLoader loader;



        CropBitmapPoster(CropBitmapLoader cropbitmaploader, Bitmap bitmap1, CountDownLatch countdownlatch) {
            this.loader=cropbitmaploader;
            this.bitmap=bitmap1;
            this.latch=countdownlatch;
        }

        public void run() {
            CropImage d = this.loader.cropImage;

            // Replaces the image only with a different, non-null bitmap. The old bitmap is
            // recycled only after the view holds the new one.
            if(bitmap!=d.sourceBitmap && bitmap!=null)
            {
                d=this.loader.cropImage;
                d.cropImageView.setImageBitmapResetBase(bitmap, true);
                d=this.loader.cropImage;
                d.sourceBitmap.recycle();
                d=this.loader.cropImage;
                d.sourceBitmap=bitmap;
            }
            d = this.loader.cropImage;

            // Recenters only at scale 1.0, so a zoomed view keeps its position.
            if(d.cropImageView.getScale()==1.0f)
            {
                d=this.loader.cropImage;
                d.cropImageView.center(true, true);
            }
            // Must be reached on every path, or the loader thread waits forever.
            latch.countDown();
        }
    }
