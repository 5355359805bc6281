/*
 * Network-cached image view with an ImageAttacher created in each constructor, which makes it
 * zoomable and movable. The listener setters forward to the attacher, and every image setter calls
 * update afterwards so that a new picture starts fitted at 1x.
 */
package com.elvavan.cnmeach.newpack.view.magicimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * A network image that the user can zoom (pinch, double tap) and move; taps go to the
 * listeners (see ImageAttacher).
 */
public class MagicImageView extends NetworkedCacheableImageView {
    /**
     * Null while the superclass constructor runs; set only by init.
     */
    private ImageAttacher attacher;

    public MagicImageView(Context context) {
        super(context);
        init();
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        attacher = new ImageAttacher(this);
    }

    public void setImageMatrixListener(ImageMatrixListener listener) {
        attacher.setImageMatrixListener(listener);
    }

    public void setImageTapListener(ImageTapListener listener) {
        attacher.setImageTapListener(listener);
    }

    /**
     * Replaces the same listener slot as setImageMatrixListener, so the listener set later wins.
     */
    public void setOnTapListener(ImageMatrixListener listener) {
        setImageMatrixListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The null check is needed because the superclass constructor may set an image, for
        // example from a layout attribute, before init has created the attacher.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }
}
