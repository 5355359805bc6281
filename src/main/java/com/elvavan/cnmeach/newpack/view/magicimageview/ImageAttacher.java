/*
 * Adds pinch zoom, double-tap zoom and drag to an ImageView by composing two matrices: baseMatrix
 * fits the drawable centred in the view, and suppMatrix holds the user's zoom and pan on top of
 * that. Each gesture edits suppMatrix and then calls applyMatrix, which shifts the picture so it
 * stays centred or edge to edge, pushes base followed by supp to the view and reports the shown
 * rectangle to the listeners. update resets both matrices, so it has to run whenever the drawable
 * or the view size changes. After cleanup the view reference is null, so touches, taps and update
 * do nothing.
 */
package com.elvavan.cnmeach.newpack.view.magicimageview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Makes an ImageView zoomable: pinch to zoom (1x to 3x), double tap to zoom in or back, drag to
 * move a zoomed picture. The picture is fitted and centred at 1x. Taps go to the listeners.
 */
public class ImageAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    /**
     * Scales are factors of suppMatrix relative to the fitted picture: 1 means exactly fitted, 3
     * means three times that size. MID_SCALE is the double-tap target.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    private ImageView imageView;
    /**
     * baseMatrix maps the drawable into the fitted view, suppMatrix holds the user's zoom and pan,
     * and drawMatrix is scratch space for their product (base, then supp).
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Reused by every getDisplayRect call, so a rectangle handed out is overwritten by the next
     * call.
     */
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Any of the three may be null, and every tap is offered to each one that is set.
     */
    private OnViewTapListener viewTapListener;
    private ImageMatrixListener matrixListener;
    private ImageTapListener tapListener;

    public ImageAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // MATRIX scale type is required; without it the view ignores setImageMatrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                if (tapListener != null) {
                    // A pinch start is reported as onActivityShown and its end as
                    // onActivityHidden. Returning true lets the detector go on to deliver onScale.
                    tapListener.onActivityShown();
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (tapListener != null) {
                    tapListener.onActivityHidden();
                }
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Scaling runs unless the picture is already at a bound and the pinch pushes
                // further past it: at 3x only a factor below 1 passes, and at 1x only a factor
                // above 1. Example: scale 2.8 with factor 1.2 gives 3.36, clamped to 3.
                if ((scale < MAX_SCALE || factor < 1f) && (scale > MIN_SCALE || factor > 1f)) {
                    float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                    // postScale multiplies the current scale, so the ratio target/scale lands
                    // exactly on the clamped target. In the example the ratio is 3/2.8, about
                    // 1.071, applied around the pinch focus.
                    suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles between two levels: below 1.75 it zooms to 1.75 around the
                // tapped point, and otherwise it returns to 1. From 3x the ratio is 1/3.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float scale = getScale();
                suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning is skipped while a pinch is in progress so that two-finger moves do not
                // fight the scale focus. dx and dy are the distances scrolled, so they are negated
                // to make the picture follow the finger; applyMatrix then pulls it back if an edge
                // comes loose.
                if (!scaleDetector.isInProgress()) {
                    suppMatrix.postTranslate(-dx, -dy);
                    applyMatrix();
                }
                return true;
            }
        });
        // Fits the initial drawable. If the view has not been laid out yet its size is 0, so
        // baseMatrix stays identity until onLayoutChange calls update again.
        update();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    void setImageMatrixListener(ImageMatrixListener listener) {
        this.matrixListener = listener;
    }

    void setImageTapListener(ImageTapListener listener) {
        this.tapListener = listener;
    }

    private void onTap(float x, float y) {
        ImageView view = imageView;
        if (view == null) {
            return;
        }
        RectF rect = getDisplayRect();
        // Photo coordinates are fractions of the shown picture. Example: rect left 100, width 400
        // and a tap at x 300 give (300-100)/400 = 0.5. Taps outside the picture skip onPhotoTap
        // but still reach the view-tap callbacks.
        if (rect != null && rect.contains(x, y) && matrixListener != null) {
            matrixListener.onPhotoTap(view, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        }
        if (viewTapListener != null) {
            viewTapListener.onViewTap(view, x, y);
        }
        if (matrixListener != null) {
            matrixListener.onViewTap(view, x, y);
        }
        if (tapListener != null) {
            tapListener.onViewTap(view, x, y);
        }
    }

    /**
     * Reads only the x scale of suppMatrix, which is the user's zoom relative to the fit. Every
     * postScale here uses equal x and y factors, so x is enough.
     */
    private float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Maps the drawable's intrinsic bounds through base and then supp into view coordinates.
     * Returns null when there is no view or no drawable.
     */
    private RectF getDisplayRect() {
        Drawable d = imageView == null ? null : imageView.getDrawable();
        if (d == null) {
            return null;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /**
     * Keeps the picture inside the view: centred when smaller, edge to edge when larger.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float viewW = imageView.getWidth();
        float viewH = imageView.getHeight();
        float dx = 0;
        float dy = 0;
        // Each axis is corrected independently. Narrower than the view, the picture is centred:
        // view 1080 and rect width 800 at left 0 give dx 140. Wider, any gap is closed: left at 50
        // gives dx -50, and right at 1000 gives dx 80.
        if (rect.width() <= viewW) {
            dx = (viewW - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewW) {
            dx = viewW - rect.right;
        }
        if (rect.height() <= viewH) {
            dy = (viewH - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewH) {
            dy = viewH - rect.bottom;
        }
        // The correction goes into suppMatrix so that it persists into later gestures instead of
        // being recomputed.
        suppMatrix.postTranslate(dx, dy);
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
        // The rectangle is read again after the shift so the listeners receive the final shown
        // position.
        RectF shown = getDisplayRect();
        if (shown != null) {
            if (matrixListener != null) {
                matrixListener.onMatrixChanged(shown);
            }
            if (tapListener != null) {
                tapListener.onMatrixChanged(shown);
            }
        }
    }

    /**
     * Fits the current picture again (after it or the view's size changed) at 1x.
     */
    public void update() {
        if (imageView == null) {
            return;
        }
        Drawable d = imageView.getDrawable();
        baseMatrix.reset();
        // Both are reset, so any zoom and pan are lost on every update.
        suppMatrix.reset();
        // setRectToRect with CENTER scales uniformly so the whole picture fits and then centres
        // it. The fit is skipped when any size is 0, which leaves the identity matrix.
        if (d != null && imageView.getWidth() > 0 && imageView.getHeight() > 0
                && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
        // With no drawable, applyMatrix returned early without touching the view, so the identity
        // base matrix is set here directly.
        if (d == null) {
            imageView.setImageMatrix(baseMatrix);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // Only a change of width or height refits the picture; a move that keeps the size keeps
        // the current zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView == null || imageView.getDrawable() == null) {
            // Returning false when nothing is shown lets other handlers receive the touches.
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            // On each new touch, a zoomed-in picture asks the parent not to intercept, so drags
            // pan the picture; at 1x the parent may still take the swipe.
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        // Both detectors see every event. Scale goes first so isInProgress is already current when
        // onScroll checks it.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Every event is consumed while a drawable is shown, so the view's own touch handling
        // never receives them.
        return true;
    }

    /**
     * Detaches from the view and drops the listeners.
     */
    public void cleanup() {
        if (imageView != null) {
            imageView.setOnTouchListener(null);
            imageView.removeOnLayoutChangeListener(this);
        }
        // After this the attacher stays inert, because only the constructor registers it with a
        // view.
        imageView = null;
        viewTapListener = null;
        matrixListener = null;
        tapListener = null;
    }

    /**
     * Same as cleanup.
     */
    public void release() {
        cleanup();
    }
}
