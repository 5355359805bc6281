package com.elvavan.cnmeach.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap plus a rotation in degrees; display size swaps width and height at odd multiples of 90.
 */
public class RotatableBitmap {
    private int rotation;
    private Bitmap bitmap;

    public RotatableBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotation = 0;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        // Zero rotation returns the identity matrix.
        if (rotation != 0) {
            // Translate before rotation

            // Move to center (although this is not needed, the
            // rotation would be around top left corner)
            // Must apply first before rotation
            matrix.preTranslate(-bitmap.getWidth() / 2, -bitmap.getHeight() / 2);
            // Rotation is about the bitmap centre, then shifted to the display centre, e.g.
            // 200x100 at 90 degrees fills 100x200 from the origin.
            matrix.postRotate(rotation);

            // Translate back to rotated panel
            // Need to apply after rotation
            // note that the panel dimension has been swapped round if the
            // bitmap is rotated 90 deg
            matrix.postTranslate(getDisplayWidth() / 2, getDisplayHeight() / 2);
        }

        return matrix;
    }

    public boolean isRotated90() {
        // 90 and 270 give true, 0 and 180 false; integer division makes 45 count as unrotated.
        return ((rotation / 90) % 2) != 0;
    }

    // display dimension, take into account the rotation
    public int getDisplayHeight() {
        return (isRotated90()) ? bitmap.getWidth() : bitmap.getHeight();
    }

    public int getDisplayWidth() {
        return (isRotated90()) ? bitmap.getHeight() : bitmap.getWidth();
    }

}
