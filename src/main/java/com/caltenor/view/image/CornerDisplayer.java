package com.caltenor.view.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Image loader displayer that shows the loaded bitmap with rounded corners of the given radius
 * in pixels.
 */
public class CornerDisplayer implements BitmapDisplayer {
    private final int cornerRadius;

    public CornerDisplayer(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageDrawable(new RoundedBitmapDrawable(bitmap).setCornerRadius(cornerRadius));
    }
}
