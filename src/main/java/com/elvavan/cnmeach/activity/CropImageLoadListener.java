package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.elvavan.cnmeach.util.BitmapLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class CropImageLoadListener implements ImageLoadingListener {
        final CropImage cropImage;
        CropImageLoadListener(CropImage d) {
            this.cropImage=d;
        }

        public void onLoadingStarted(String s, View view) {
        }

        /**
         * A failed or cancelled load changes nothing, and the activity stays open.
         */
        public void onLoadingFailed(String s, View view, FailReason failreason) {
        }

        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            CropImage d = this.cropImage;
            d.sourceBitmap=bitmap;

            d = this.cropImage;
            // Upscales only when both sides are smaller than the output size. If either side
            // reaches the output size, the bitmap is kept as loaded.
            if (d.sourceBitmap.getWidth() > 0 && cropImage.sourceBitmap.getHeight() > 0 && cropImage.sourceBitmap.getWidth() < cropImage.outputX && cropImage.sourceBitmap.getHeight() < cropImage.outputY) {
                try {
                    d = this.cropImage;
                    // Integer division gives a whole-number factor, and the larger ratio wins.
                    // Example: a 100x50 source with 300x300 output gives max(3, 6) = 6, so the
                    // result is 600x300.
                    int i = Math.max(cropImage.outputX / cropImage.sourceBitmap.getWidth(), cropImage.outputY / cropImage.sourceBitmap.getHeight());
                    d = this.cropImage;
                    Bitmap bitmap2 = BitmapLoader.scaleBitmap(cropImage.sourceBitmap, cropImage.sourceBitmap.getWidth() * i, cropImage.sourceBitmap.getHeight() * i);
                    d = this.cropImage;
                    d.sourceBitmap=bitmap2;
                } catch (Exception e) {
                    e.printStackTrace();
                    d = this.cropImage;
                    d.sourceBitmap=(null);
                }
            }

            // With no usable bitmap the activity finishes without ever showing the crop view.
            if(this.cropImage.sourceBitmap==null)
                this.cropImage.finish();
            else {
                this.cropImage.setupCropView();
            }
        }

        public void onLoadingCancelled(String s, View view) {
        }
    }
