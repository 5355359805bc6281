/*
 * Static helpers that free bitmap memory, either at once or by posting a recycle task to a Handler
 * on the calling thread. The drawable overloads forward to recycleBitmap(Bitmap), which skips
 * bitmaps that are null or already recycled.
 */
package com.elvavan.cnmeach.newpack.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageView;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

public class ImageRecycler {
    public static void recycleImage(ImageView image) {
        if (image != null) {
            try {
                // The cast throws ClassCastException for drawables that are not bitmaps. The catch
                // swallows it, and the finally block still clears the view.
                if ((BitmapDrawable)image.getDrawable() != null) {
                    Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, so the view never keeps a drawable whose bitmap was just
                // recycled.
                image.setImageDrawable(null);
            }
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            LogUtil.trace("销毁了位图");
            // Requested only after a real recycle. A null or already-recycled bitmap returns
            // without logging and without a GC request.
            System.gc();
        }
    }

    /** Recycles the drawable's bitmap now (null-safe). */
    public static void recycleBitmap(BitmapDrawable drawable) {
        if (drawable != null) {
            recycleBitmap(drawable.getBitmap());
        }
    }

    /** Same as {@link #recycleBitmap(BitmapDrawable)}. */
    public static void recycle(BitmapDrawable drawable) {
        recycleBitmap(drawable);
    }

    /** Same as {@link #recycleBitmap(BitmapDrawable)}. */
    public static void recycleDrawable(BitmapDrawable drawable) {
        recycleBitmap(drawable);
    }

    public static void recycleDrawableLater(BitmapDrawable bitmap) {
        if (bitmap != null) {
            // A no-argument Handler binds to the calling thread's Looper, so the caller must be on
            // a thread that has one, such as the UI thread.
            Handler handler = new Handler();
            handler.post(new BitmapDrawableRecycleTask(bitmap));
        }
    }

    public static void recycleDrawableKeyed(String key, BitmapDrawable bitmap) {
        if (bitmap != null) {
            Handler handler = new Handler();
            handler.post(new BitmapDrawableRecycleTask2(bitmap));
        }
    }


}
