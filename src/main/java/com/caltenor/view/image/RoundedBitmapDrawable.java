/*
 * Draws a bitmap clipped to a rounded rectangle. The bitmap is not drawn directly: it fills a
 * BitmapShader, onBoundsChange fits that shader to the current bounds, and draw paints one rounded
 * rectangle with it. The radius can be changed at any time and is returned for chaining, as the
 * image-loader displayer does.
 */
package com.caltenor.view.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap with rounded corners; its intrinsic size is the bitmap's.
 */
public class RoundedBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    /**
     * Filtering smooths the bitmap when the shader matrix stretches it; anti-aliasing smooths the
     * curved corners.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final BitmapShader shader;
    private final Matrix shaderMatrix = new Matrix();
    private final RectF drawRect = new RectF();
    private float cornerRadius;

    public RoundedBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The shader is tied to the paint once here; later size changes only replace its local
        // matrix.
        this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    /**
     * Corner radius in pixels; returns this drawable.
     */
    public RoundedBitmapDrawable setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidateSelf();
        return this;
    }

    /**
     * This drawable with the given corner radius.
     */
    public Drawable getRoundedDrawable(float radius) {
        // Returns the same object, not a copy, so the radius change is seen by anyone already
        // holding this drawable.
        return setCornerRadius(radius);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        drawRect.set(bounds);
        // Stretches the bitmap to fill the bounds on each axis, without keeping its aspect ratio.
        // For a 100x50 bitmap and bounds (10, 20, 210, 120) the scale is 2.0 by 2.0.
        shaderMatrix.setScale(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
        // Moves the scaled image to the bounds' corner, here by (10, 20), since shader coordinates
        // start at the canvas origin.
        shaderMatrix.postTranslate(bounds.left, bounds.top);
        shader.setLocalMatrix(shaderMatrix);
    }

    @Override
    public void draw(Canvas canvas) {
        // Corners outside the rounded rectangle are never painted, which is why the drawable
        // reports itself as translucent.
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT, because the cut corners stay transparent whatever the bitmap holds.
        return PixelFormat.TRANSLUCENT;
    }
}
