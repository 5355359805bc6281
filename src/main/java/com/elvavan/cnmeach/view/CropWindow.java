/*
 * Keeps a crop window in step between picture space and view space. setup has to run first: it
 * copies the matrix, keeps the caller's cropRect by reference and takes the starting aspect ratio.
 * A touch goes through getHit, which maps cropRect to view pixels and yields bit flags.
 * handleMotion then scales the finger delta into picture pixels and hands it to moveBy or growBy.
 * Both clamp cropRect to imageRect, recompute drawRect and invalidate the view. After the matrix
 * changes, refresh must be called so drawRect follows.
 */
package com.elvavan.cnmeach.view;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

/**
 * The crop rectangle (or circle) drawn over the picture of a crop view. {@link #cropRect} is in
 * picture pixels, {@link #drawRect} in view pixels (through {@link #matrix}, the view's image
 * matrix). While focused, everything outside the window is dimmed. Touches are classified with
 * {@link #getHit} (an edge, {@link #MOVE} inside, {@link #GROW_NONE} outside) and applied with
 * {@link #handleMotion}; the window stays inside the picture and, when asked, keeps its aspect.
 */
public class CropWindow {

    /**
     * Bit flags. GROW_NONE is bit 0, so getHit can OR edges onto it and then clear it. MOVE is
     * never combined with an edge.
     */
    public static final int GROW_NONE = 1;
    public static final int GROW_LEFT_EDGE = 1 << 1;
    public static final int GROW_RIGHT_EDGE = 1 << 2;
    public static final int GROW_TOP_EDGE = 1 << 3;
    public static final int GROW_BOTTOM_EDGE = 1 << 4;
    public static final int MOVE = 1 << 5;

    /** The view showing the picture. */
    protected final View view;
    /**
     * When false, draw shows only a thin black outline, without dimming or handles.
     */
    public boolean focused;
    public boolean hidden;
    /** Window in view coordinates. */
    public Rect drawRect = new Rect();
    /** The picture bounds in picture pixels. */
    public RectF imageRect = new RectF();
    /** Window in picture pixels. */
    public RectF cropRect = new RectF();
    /** Picture-to-view matrix. */
    public Matrix matrix = new Matrix();

    private CropMode mode = CropMode.None;
    private boolean maintainAspectRatio;
    /**
     * Width over height at setup, e.g. 300 by 200 gives 1.5. growBy uses it to tie one axis to the
     * other.
     */
    private float initialAspectRatio = 1f;
    private boolean circle;

    private final Paint focusPaint = new Paint();
    private final Paint noFocusPaint = new Paint();
    private final Paint outlinePaint = new Paint();
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropWindow(View view) {
        this.view = view;
    }

    /**
     * Places the window: m maps picture to view, imageRect bounds the picture, cropRect is the
     * starting window (kept by reference). A circle always keeps its aspect.
     */
    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle,
            boolean maintainAspectRatio) {
        // A circle is forced to keep its aspect whatever the caller passed.
        if (circle) {
            maintainAspectRatio = true;
        }
        // A copy, so later changes to the caller's matrix are not seen here.
        this.matrix = new Matrix(m);
        // Not copied: moveBy and growBy write straight into the caller's RectF.
        this.cropRect = cropRect;
        this.imageRect = new RectF(imageRect);
        this.maintainAspectRatio = maintainAspectRatio;
        this.circle = circle;
        // A zero-height rectangle would give an infinite or NaN ratio, so it falls back to 1.
        this.initialAspectRatio = cropRect.height() != 0 ? cropRect.width() / cropRect.height() : 1f;
        this.drawRect = computeLayout();

        // Both paints use the same half-transparent grey, so the dimming looks the same either
        // way.
        focusPaint.setARGB(125, 50, 50, 50);
        noFocusPaint.setARGB(125, 50, 50, 50);
        outlinePaint.setStrokeWidth(3f);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        handlePaint.setColor(0xFFFFFFFF);
        mode = CropMode.None;
    }

    public boolean hasFocus() {
        return focused;
    }

    public void setFocus(boolean focus) {
        focused = focus;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setMode(CropMode mode) {
        // Invalidates only on a real change, so the grow handles appear or vanish once.
        if (mode != this.mode) {
            this.mode = mode;
            view.invalidate();
        }
    }

    public CropMode getMode() {
        return mode;
    }

    public void draw(Canvas canvas) {
        if (hidden) {
            return;
        }
        if (!hasFocus()) {
            outlinePaint.setColor(0xFF000000);
            canvas.drawRect(drawRect, outlinePaint);
            return;
        }
        Rect viewDrawingRect = new Rect();
        view.getDrawingRect(viewDrawingRect);
        Path path = new Path();
        if (circle) {
            float width = drawRect.width();
            float height = drawRect.height();
            // The radius is half the width; the height is not used.
            path.addCircle(drawRect.left + width / 2, drawRect.top + height / 2, width / 2,
                    Path.Direction.CW);
            outlinePaint.setColor(0xFFEF04D6);
        } else {
            path.addRect(new RectF(drawRect), Path.Direction.CW);
            outlinePaint.setColor(0xFFFF8A00);
        }
        canvas.save();
        // DIFFERENCE clipping lets the dim fill cover everything except the inside of the window.
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.drawRect(viewDrawingRect, hasFocus() ? focusPaint : noFocusPaint);
        canvas.restore();
        canvas.drawPath(path, outlinePaint);

        if (mode == CropMode.Grow) {
            // An 8 dp handle radius, converted to pixels through the screen density.
            float radius = 8 * view.getResources().getDisplayMetrics().density;
            if (circle) {
                // Places one handle at 45 degrees on the upper right of the circle. For a 200 px
                // width, d is about 70.7, so the handle sits at (cx + 70.7, cy - 70.7).
                float d = (float) (drawRect.width() / 2 / Math.sqrt(2));
                canvas.drawCircle(drawRect.centerX() + d, drawRect.centerY() - d, radius, handlePaint);
            } else {
                int xMiddle = drawRect.left + drawRect.width() / 2;
                int yMiddle = drawRect.top + drawRect.height() / 2;
                canvas.drawCircle(drawRect.left, yMiddle, radius, handlePaint);
                canvas.drawCircle(drawRect.right, yMiddle, radius, handlePaint);
                canvas.drawCircle(xMiddle, drawRect.top, radius, handlePaint);
                canvas.drawCircle(xMiddle, drawRect.bottom, radius, handlePaint);
            }
        }
    }

    /** Which part of the window the view point (x, y) touches. */
    public int getHit(float x, float y) {
        // Recomputed from cropRect rather than read from drawRect, so a stale drawRect does not
        // affect the rectangle test.
        Rect r = computeLayout();
        // Touch tolerance of 20 view pixels around an edge.
        final float hysteresis = 20f;
        int retval = GROW_NONE;
        if (circle) {
            float distX = x - r.centerX();
            float distY = y - r.centerY();
            int distanceFromCenter = (int) Math.sqrt(distX * distX + distY * distY);
            int radius = drawRect.width() / 2;
            int delta = distanceFromCenter - radius;
            // Near the rim, the dominant axis picks the edge. Example: radius 95 and a touch 100
            // px right of centre gives delta 5; since |distX| is larger, the result is
            // GROW_RIGHT_EDGE.
            if (Math.abs(delta) <= hysteresis) {
                if (Math.abs(distY) > Math.abs(distX)) {
                    retval = distY < 0 ? GROW_TOP_EDGE : GROW_BOTTOM_EDGE;
                } else {
                    retval = distX < 0 ? GROW_LEFT_EDGE : GROW_RIGHT_EDGE;
                }
            } else if (distanceFromCenter < radius) {
                retval = MOVE;
            } else {
                retval = GROW_NONE;
            }
        } else {
            // An edge counts only within its own span plus the tolerance, so touching the line's
            // extension far from the window does not grab it.
            boolean verticalCheck = (y >= r.top - hysteresis) && (y < r.bottom + hysteresis);
            boolean horizCheck = (x >= r.left - hysteresis) && (x < r.right + hysteresis);
            if ((Math.abs(r.left - x) < hysteresis) && verticalCheck) {
                retval |= GROW_LEFT_EDGE;
            }
            if ((Math.abs(r.right - x) < hysteresis) && verticalCheck) {
                retval |= GROW_RIGHT_EDGE;
            }
            if ((Math.abs(r.top - y) < hysteresis) && horizCheck) {
                retval |= GROW_TOP_EDGE;
            }
            if ((Math.abs(r.bottom - y) < hysteresis) && horizCheck) {
                retval |= GROW_BOTTOM_EDGE;
            }
            // Drops the GROW_NONE bit once any edge hit. For the top-left corner, 1|2|8 = 11
            // becomes 10.
            if (retval != GROW_NONE) {
                retval &= ~GROW_NONE;
            }
            // A touch inside but away from every edge moves the window; one outside it stays
            // GROW_NONE.
            if (retval == GROW_NONE && r.contains((int) x, (int) y)) {
                retval = MOVE;
            }
        }
        return retval;
    }

    /** Applies a finger move of (dx, dy) view pixels to the part returned by getHit. */
    public void handleMotion(int edge, float dx, float dy) {
        Rect r = computeLayout();
        // A zero-size view rectangle would divide by zero in the scaling below.
        if (edge == GROW_NONE || r.width() == 0 || r.height() == 0) {
            return;
        }
        if (edge == MOVE) {
            // Turns view pixels into picture pixels. A 400 px wide crop shown 200 px wide moves 20
            // picture pixels for a 10 px drag.
            moveBy(dx * (cropRect.width() / r.width()), dy * (cropRect.height() / r.height()));
        } else {
            // An axis that was not grabbed gets no change, so dragging the right edge cannot
            // change the height.
            if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & edge) == 0) {
                dx = 0;
            }
            if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & edge) == 0) {
                dy = 0;
            }
            float xDelta = dx * (cropRect.width() / r.width());
            float yDelta = dy * (cropRect.height() / r.height());
            // Dragging a left or top edge toward negative values means growing, so the sign is
            // flipped. growBy widens both sides, so 10 px on the right edge adds 20 px to the
            // width.
            growBy((((edge & GROW_LEFT_EDGE) != 0) ? -1 : 1) * xDelta,
                    (((edge & GROW_TOP_EDGE) != 0) ? -1 : 1) * yDelta);
        }
    }

    void moveBy(float dx, float dy) {
        // Keeps the old place so that both the old and the new area get redrawn.
        Rect invalRect = new Rect(drawRect);
        cropRect.offset(dx, dy);
        // Shifts the window back in from the left or top, e.g. a left of -15 on a picture starting
        // at 0 is moved by +15. The next step then does the same for the right and bottom.
        cropRect.offset(Math.max(0, imageRect.left - cropRect.left),
                Math.max(0, imageRect.top - cropRect.top));
        cropRect.offset(Math.min(0, imageRect.right - cropRect.right),
                Math.min(0, imageRect.bottom - cropRect.bottom));
        drawRect = computeLayout();
        invalRect.union(drawRect);
        invalRect.inset(-10, -10);
        view.invalidate(invalRect);
    }

    void growBy(float dx, float dy) {
        // With a ratio of 1.5, dx 30 forces dy 20. If dx is 0, dy drives dx instead.
        if (maintainAspectRatio) {
            if (dx != 0) {
                dy = dx / initialAspectRatio;
            } else if (dy != 0) {
                dx = dy * initialAspectRatio;
            }
        }
        RectF r = new RectF(cropRect);
        // Caps growth at the picture size. Picture 1000 wide, crop 900 and dx 80 gives dx 50,
        // since 900 + 2 × 50 = 1000.
        if (dx > 0f && r.width() + 2 * dx > imageRect.width()) {
            dx = (imageRect.width() - r.width()) / 2f;
            if (maintainAspectRatio) {
                dy = dx / initialAspectRatio;
            }
        }
        if (dy > 0f && r.height() + 2 * dy > imageRect.height()) {
            dy = (imageRect.height() - r.height()) / 2f;
            if (maintainAspectRatio) {
                dx = dy * initialAspectRatio;
            }
        }
        r.inset(-dx, -dy);
        // Minimum width of 25 picture pixels. The minimum height follows the ratio when the aspect
        // is kept, e.g. 25 / 1.5 ≈ 16.7.
        float widthCap = 25f;
        if (r.width() < widthCap) {
            r.inset(-(widthCap - r.width()) / 2f, 0f);
        }
        float heightCap = maintainAspectRatio ? (widthCap / initialAspectRatio) : widthCap;
        if (r.height() < heightCap) {
            r.inset(0f, -(heightCap - r.height()) / 2f);
        }
        // Growth on both sides can push past one edge; the window is shifted back, one side per
        // axis.
        if (r.left < imageRect.left) {
            r.offset(imageRect.left - r.left, 0f);
        } else if (r.right > imageRect.right) {
            r.offset(-(r.right - imageRect.right), 0);
        }
        if (r.top < imageRect.top) {
            r.offset(0f, imageRect.top - r.top);
        } else if (r.bottom > imageRect.bottom) {
            r.offset(0f, -(r.bottom - imageRect.bottom));
        }
        cropRect.set(r);
        drawRect = computeLayout();
        view.invalidate();
    }

    /** The window in picture pixels. */
    public Rect getCropRect() {
        // Casting truncates each edge toward zero.
        return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right,
                (int) cropRect.bottom);
    }

    /**
     * Maps the corners through the matrix and rounds each edge to the nearest view pixel.
     */
    private Rect computeLayout() {
        RectF r = new RectF(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        matrix.mapRect(r);
        return new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right),
                Math.round(r.bottom));
    }

    /** Recomputes the view rectangle after the matrix changed. */
    public void refresh() {
        drawRect = computeLayout();
    }

    /** Same as {@link #refresh()}. */
    public void invalidate() {
        refresh();
    }
}
