/*
 * Pairs a bitmap with a rotation and derives the rotated box's width and height and a matrix that
 * draws the picture inside that box. Once recycle has run, the sizes are 0 and the matrix is the
 * identity.
 */
package com.elvavan.cnmeach.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/** A bitmap plus the rotation (degrees, multiple of 90) it is to be shown with. */
public class RotateBitmap {

    private Bitmap bitmap;
    private int rotation;

    public RotateBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public RotateBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation % 360;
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

    /** Rotation about the bitmap centre, moved so the rotated picture starts at 0,0. */
    public Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        if (rotation != 0 && bitmap != null) {
            int cx = bitmap.getWidth() / 2;
            int cy = bitmap.getHeight() / 2;
            matrix.preTranslate(-cx, -cy);
            // Example: for a 200x100 bitmap at 90 degrees the centre is 100,50, and rotated
            // corners span -50,-100 to 50,100. The move by half the swapped size, 50,100, places
            // them at 0,0 to 100,200.
            matrix.postRotate(rotation);
            matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        }
        return matrix;
    }

    public boolean isOrientationChanged() {
        // 90 and 270 give odd quotients and swap the sides, while 0 and 180 do not; -90 gives -1,
        // which also counts as swapped.
        return (rotation / 90) % 2 != 0;
    }

    public int getHeight() {
        if (bitmap == null) {
            return 0;
        }
        return isOrientationChanged() ? bitmap.getWidth() : bitmap.getHeight();
    }

    public int getWidth() {
        if (bitmap == null) {
            return 0;
        }
        return isOrientationChanged() ? bitmap.getHeight() : bitmap.getWidth();
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
