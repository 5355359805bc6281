/*
 * Shows one bitmap through two matrices: a base matrix rebuilt whenever the bitmap or the view
 * size changes, and a supplementary matrix holding the zoom and pan. Every change recombines them
 * through getImageViewMatrix and pushes the result with setImageMatrix, and the zoom methods then
 * call center to close gaps. A bitmap set before the first layout is deferred to the next
 * onLayout, and maxZoom is recomputed after each bitmap change.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

/**
 * ImageView showing one bitmap through a matrix: a base matrix fitting the picture into the view
 * (at most 2x enlarged) and a supplementary matrix for the user's zoom and pan. Subclasses (the
 * crop view) drive zooming and panning; the picture is kept centred / edge-aligned after each
 * change.
 */
public abstract class ImageViewTouchBase extends ImageView {

    /** Fits the bitmap into the view. */
    protected Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan on top of the base matrix. */
    protected Matrix suppMatrix = new Matrix();
    /**
     * Reused by every getImageViewMatrix call, so the matrix it returns is overwritten by the next
     * call and must not be kept.
     */
    private final Matrix displayMatrix = new Matrix();
    private final float[] matrixValues = new float[9];

    /** The bitmap being shown. */
    protected final RotateBitmap bitmapDisplayed = new RotateBitmap(null);

    /**
     * Width and height from the last onLayout; -1 until the first layout, and maxZoom() treats any
     * value of 0 or less as not laid out and returns 1.
     */
    protected int thisWidth = -1;
    protected int thisHeight = -1;
    /** The view's bounds from the last layout. */
    protected int boundLeft;
    protected int boundRight;
    protected int boundTop;
    protected int boundBottom;

    protected float maxZoom;
    protected Handler handler = new Handler();
    private Runnable onLayoutRunnable;
    private Recycler recycler;

    static final float SCALE_RATE = 1.25f;

    /** Told about bitmaps replaced by a new one, so they can be recycled. */
    public interface Recycler {
        void recycle(Bitmap b);
    }

    public ImageViewTouchBase(Context context) {
        super(context);
        init();
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // MATRIX makes ImageView draw with whatever setImageMatrix gives, and all the zooming and
        // panning here relies on that.
        setScaleType(ScaleType.MATRIX);
    }

    public void setRecycler(Recycler r) {
        recycler = r;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        boundLeft = left;
        boundRight = right;
        boundTop = top;
        boundBottom = bottom;
        thisWidth = right - left;
        thisHeight = bottom - top;
        // The pending runnable is cleared before it runs, so one that stores a new pending
        // runnable (as setImageRotateBitmapResetBase does while the width is still 0) keeps it for
        // the next layout.
        Runnable r = onLayoutRunnable;
        if (r != null) {
            onLayoutRunnable = null;
            r.run();
        }
        // A new size changes the fitting scale, so the base matrix is rebuilt; the supplementary
        // matrix is kept, so the user's zoom stays as a factor on the new fit.
        if (bitmapDisplayed.getBitmap() != null) {
            getProperBaseMatrix(bitmapDisplayed, baseMatrix);
            setImageMatrix(getImageViewMatrix());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getScale() > 1.0f) {
            // Zoomed in: the back key zooms out first.
            zoomTo(1.0f);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap, 0);
    }

    private void setImageBitmap(Bitmap bitmap, int rotation) {
        super.setImageBitmap(bitmap);
        Drawable d = getDrawable();
        if (d != null) {
            d.setDither(true);
        }
        // The old bitmap is read before bitmapDisplayed is overwritten, and it goes to the
        // recycler only when it differs from the new one, so setting the same bitmap again never
        // recycles what is being shown.
        Bitmap old = bitmapDisplayed.getBitmap();
        bitmapDisplayed.setBitmap(bitmap);
        bitmapDisplayed.setRotation(rotation);
        if (old != null && old != bitmap && recycler != null) {
            recycler.recycle(old);
        }
    }

    public void clear() {
        setImageBitmapResetBase(null, true);
    }

    /** Shows the bitmap fitted into the view; resetSupp also drops the user's zoom and pan. */
    public void setImageBitmapResetBase(Bitmap bitmap, boolean resetSupp) {
        setImageRotateBitmapResetBase(new RotateBitmap(bitmap), resetSupp);
    }

    public void setImageRotateBitmapResetBase(final RotateBitmap bitmap, final boolean resetSupp) {
        if (getWidth() <= 0) {
            // Not laid out yet: do it once the size is known.
            onLayoutRunnable = new Runnable() {
                @Override
                public void run() {
                    setImageRotateBitmapResetBase(bitmap, resetSupp);
                }
            };
            return;
        }
        // The base matrix is built from the new bitmap before it is shown, so the matrix set below
        // already fits it; a null bitmap leaves an identity base.
        if (bitmap.getBitmap() != null) {
            getProperBaseMatrix(bitmap, baseMatrix);
            setImageBitmap(bitmap.getBitmap(), bitmap.getRotation());
        } else {
            baseMatrix.reset();
            setImageBitmap(null);
        }
        if (resetSupp) {
            suppMatrix.reset();
        }
        setImageMatrix(getImageViewMatrix());
        maxZoom = maxZoom();
    }

    /** Centres the picture where it is smaller than the view, else closes gaps at the edges. */
    public void center(boolean horizontal, boolean vertical) {
        if (bitmapDisplayed.getBitmap() == null) {
            return;
        }
        Matrix m = getImageViewMatrix();
        RectF rect = new RectF(0, 0, bitmapDisplayed.getBitmap().getWidth(),
                bitmapDisplayed.getBitmap().getHeight());
        // rect becomes the picture's box on screen. Example for vertical: view height 800 and a
        // picture 600 tall with top 50 give deltaY = (800 - 600) / 2 - 50 = 50; a picture 1000
        // tall with top 30 gives deltaY = -30.
        m.mapRect(rect);
        float height = rect.height();
        float width = rect.width();
        float deltaX = 0;
        float deltaY = 0;
        if (vertical) {
            int viewHeight = getHeight();
            if (height < viewHeight) {
                deltaY = (viewHeight - height) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < viewHeight) {
                deltaY = viewHeight - rect.bottom;
            }
        }
        if (horizontal) {
            int viewWidth = getWidth();
            if (width < viewWidth) {
                deltaX = (viewWidth - width) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < viewWidth) {
                deltaX = viewWidth - rect.right;
            }
        }
        postTranslate(deltaX, deltaY);
        setImageMatrix(getImageViewMatrix());
    }

    protected float getValue(Matrix matrix, int whichValue) {
        matrix.getValues(matrixValues);
        return matrixValues[whichValue];
    }

    protected float getScale(Matrix matrix) {
        // MSCALE_X equals the scale factor as long as the matrix only scales and translates, which
        // is all the shown methods do to the supplementary matrix.
        return getValue(matrix, Matrix.MSCALE_X);
    }

    /** The user's zoom factor (1 = fitted). */
    public float getScale() {
        return getScale(suppMatrix);
    }

    private void getProperBaseMatrix(RotateBitmap bitmap, Matrix matrix) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float w = bitmap.getWidth();
        float h = bitmap.getHeight();
        matrix.reset();
        // An empty or zero-sized bitmap keeps the identity matrix, which avoids an infinite scale
        // below.
        if (w <= 0 || h <= 0) {
            return;
        }
        float widthScale = Math.min(viewWidth / w, 2.0f);
        float heightScale = Math.min(viewHeight / h, 2.0f);
        // The smaller scale fits both sides, and each is capped at 2 so small pictures are
        // enlarged at most twice. Example: a 2000 x 1000 bitmap in a 1000 x 1000 view gives 0.5
        // and 1, so 0.5, and the translation (0, 250) centres the result.
        float scale = Math.min(widthScale, heightScale);
        matrix.postConcat(bitmap.getRotateMatrix());
        matrix.postScale(scale, scale);
        matrix.postTranslate((viewWidth - w * scale) / 2f, (viewHeight - h * scale) / 2f);
    }

    /** Base and supplementary matrix combined (a shared instance). */
    protected Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    /** Largest zoom: the picture at 4x its own pixel size relative to the view. */
    protected float maxZoom() {
        if (bitmapDisplayed.getBitmap() == null || thisWidth <= 0 || thisHeight <= 0) {
            return 1f;
        }
        float fw = (float) bitmapDisplayed.getWidth() / (float) thisWidth;
        float fh = (float) bitmapDisplayed.getHeight() / (float) thisHeight;
        // Example: a 2000 x 1500 bitmap in a 1000 x 1000 view gives max(2, 1.5) * 4 = 8; a bitmap
        // smaller than the view could give under 1, so the limit never drops below the fitted
        // size.
        return Math.max(1f, Math.max(fw, fh) * 4);
    }

    protected void zoomTo(float scale, float centerX, float centerY) {
        if (scale > maxZoom) {
            scale = maxZoom;
        }
        float oldScale = getScale();
        // postScale multiplies, so the step is the ratio: going from 2 to 3 scales by 1.5 around
        // the given point, and center then closes any gap this opens.
        float deltaScale = scale / oldScale;
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        setImageMatrix(getImageViewMatrix());
        center(true, true);
    }

    /** Zooms to scale around the point over durationMs milliseconds. */
    protected void zoomToAnimated(final float scale, final float centerX, final float centerY,
            final float durationMs) {
        final float oldScale = getScale();
        final float incrementPerMs = (scale - oldScale) / durationMs;
        final long startTime = System.currentTimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long now = System.currentTimeMillis();
                // Elapsed time is capped at the duration, so the last frame lands exactly on the
                // target scale and the reposting stops. Example: from 1 to 3 over 400 ms the
                // increment is 0.005 per ms, which gives 2 at 200 ms.
                float currentMs = Math.min(durationMs, now - startTime);
                float target = oldScale + incrementPerMs * currentMs;
                zoomTo(target, centerX, centerY);
                if (currentMs < durationMs) {
                    handler.post(this);
                }
            }
        });
    }

    protected void zoomTo(float scale) {
        zoomTo(scale, getWidth() / 2f, getHeight() / 2f);
    }

    protected void zoomIn() {
        zoomIn(SCALE_RATE);
    }

    protected void zoomOut() {
        zoomOut(SCALE_RATE);
    }

    protected void zoomIn(float rate) {
        if (getScale() >= maxZoom || bitmapDisplayed.getBitmap() == null) {
            return;
        }
        suppMatrix.postScale(rate, rate, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(getImageViewMatrix());
    }

    protected void zoomOut(float rate) {
        if (bitmapDisplayed.getBitmap() == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The step is tried on a copy first; if it would go under 1, for example 1.2 / 1.25 =
        // 0.96, the supplementary matrix is reset to plain scale 1 instead.
        Matrix tmp = new Matrix(suppMatrix);
        tmp.postScale(1f / rate, 1f / rate, cx, cy);
        if (getScale(tmp) < 1f) {
            suppMatrix.setScale(1f, 1f, cx, cy);
        } else {
            suppMatrix.postScale(1f / rate, 1f / rate, cx, cy);
        }
        setImageMatrix(getImageViewMatrix());
        center(true, true);
    }

    protected void postTranslate(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
    }

    protected void panBy(float dx, float dy) {
        postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }
}
