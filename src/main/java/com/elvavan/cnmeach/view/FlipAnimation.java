/*
 * Flips an AutoTextView in 3D. Each frame rotates it around the X axis by an angle interpolated
 * between the two given degrees and shifts it vertically by up to half its height. fromTop sets
 * the direction of the shift. With reverse set, the shift runs from a half-height offset back to
 * zero instead of outward from zero.
 */
package com.elvavan.cnmeach.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class FlipAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;
    private final boolean reverse;
    private final boolean fromTop;
    private Camera camera;

    final AutoTextView view;

    private float pivotY;
    private float pivotX;

    public FlipAnimation(AutoTextView view, float fromDegrees,
                         float toDegrees, boolean reverse, boolean fromTop) {

        this.view = view;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.reverse = reverse;
        this.fromTop = fromTop;

    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        camera = new Camera();
        // The pivot comes from the view's size when initialize runs, and integer division
        // truncates, so a 45-pixel-tall view gives pivotY 22.
        pivotY = view.getHeight() / 2;
        pivotX = view.getWidth() / 2;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        float degrees = fromDegrees
                + ((toDegrees - fromDegrees) * interpolatedTime);
        float cX = pivotX;
        float cY = pivotY;
        final Camera camera = this.camera;
        int yReverse = fromTop ? 1 : -1;
        final Matrix matrix = t.getMatrix();

        camera.save();

        if (reverse) {
            camera.translate(0, yReverse * pivotY * (interpolatedTime - 1.0f),
                    0);
        } else {
            camera.translate(0, yReverse * pivotY * interpolatedTime, 0);
        }

        camera.rotateX(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the pivot to the origin before the camera matrix and back after it makes the
        // rotation turn around the view's centre rather than its top-left corner.
        matrix.preTranslate(-cX, -cY);
        matrix.postTranslate(cX, cY);
    }
}
