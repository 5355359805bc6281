package com.elvavan.cnmeach.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;

import com.elvavan.cnmeach.App;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Bitmap helpers: decoding resources and files (downsampled to a requested size to save memory),
 * scaling, rounding, saving and Base64 transport; plus the small reflection helpers used when
 * objects are filled from parsed data.
 */
public class BitmapLoader {

    private static BitmapFactory.Options rgb565() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return options;
    }

    // ---- resources --------------------------------------------------------------------------

    public static Bitmap loadBitmap(int resId) {
        return loadBitmap(App.appContext, resId);
    }

    public static Bitmap loadBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId, rgb565());
    }

    public static BitmapDrawable loadDrawable(int resId) {
        return loadDrawable(App.appContext, resId);
    }

    public static BitmapDrawable loadDrawable(Context context, int resId) {
        Bitmap bitmap = loadBitmap(context, resId);
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * A resource as a drawable, e.g. a screen background.
     */
    public static BitmapDrawable decodeResource(int resId) {
        return loadDrawable(resId);
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return loadBitmap(context, resId);
    }

    /**
     * A resource decoded at 1/sampleSize of its size.
     */
    public static Bitmap decodeResource(Resources res, int resId, int sampleSize) {
        BitmapFactory.Options options = rgb565();
        options.inSampleSize = Math.max(1, sampleSize);
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static BitmapDrawable toDrawable(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(App.appContext.getResources(), bitmap);
    }

    // ---- files --------------------------------------------------------------------------------

    private static int sampleSize(int outWidth, int outHeight, int width, int height) {
        int sample = 1;
        if (width > 0 && height > 0) {
            while (outWidth / (sample * 2) >= width && outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        return sample;
    }

    /**
     * A file decoded at 1/sampleSize of its size (1 for full size); null when it is not an image.
     */
    public static Bitmap decodeFile(String path, int sampleSize) {
        BitmapFactory.Options options = rgb565();
        options.inSampleSize = Math.max(1, sampleSize);
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            options.inSampleSize *= 2;
            return BitmapFactory.decodeFile(path, options);
        }
    }

    /**
     * A picture file, full size.
     */
    public static Bitmap loadBitmap(String path) {
        return decodeFile(path, 1);
    }

    /**
     * A picture file at 1/sampleSize of its size.
     */
    public static Bitmap loadBitmap(String path, int sampleSize) {
        return decodeFile(path, sampleSize);
    }

    /**
     * The cached picture of a file id (or its URL) in the directory, full size; null when the
     * directory holds no such file.
     */
    public static Bitmap loadBitmap(String dir, String fileId) {
        String path = App.getFileUrlPath(dir, fileId);
        return path == null ? null : decodeFile(path, 1);
    }

    /**
     * A file downsampled so it is not larger than width x height.
     */
    public static Bitmap loadBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return decodeFile(path, sampleSize(options.outWidth, options.outHeight, width, height));
    }

    public static Bitmap decode(String path, int width, int height) {
        return loadBitmap(path, width, height);
    }

    /**
     * A photo file: full size, or halved when small is set.
     */
    public static Bitmap decode(String path, boolean small) {
        return decodeFile(path, small ? 2 : 1);
    }

    public static BitmapDrawable loadDrawable(String path, boolean small) {
        return toDrawable(decode(path, small));
    }

    private static int[] bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static boolean isLandscape(String path) {
        int[] size = bounds(path);
        return size[0] > size[1];
    }

    /**
     * True when the image file is not larger than width x height.
     */
    public static boolean fitsWithin(String path, int width, int height) {
        int[] size = bounds(path);
        return size[0] > 0 && size[0] <= width && size[1] <= height;
    }

    /**
     * Writes the bitmap as JPEG to the content or file URI.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, Uri uri) {
        OutputStream out = null;
        try {
            out = context.getContentResolver().openOutputStream(uri);
            if (out != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    // ---- transforms ---------------------------------------------------------------------------

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * A copy with corners rounded by the given radius in pixels.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    public static String encode(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap decodeBase64(String data) {
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    // ---- reflection -----------------------------------------------------------------------------

    /**
     * The class behind a type: the type itself, the raw type of a parameterized type, or the array
     * class of a generic array.
     */
    public static Class getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return getRawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof GenericArrayType) {
            Class component = getRawClass(((GenericArrayType) type).getGenericComponentType());
            return java.lang.reflect.Array.newInstance(component, 0).getClass();
        }
        return Object.class;
    }

    public static boolean hasParameterizedType(Type type) {
        return type instanceof ParameterizedType;
    }

    public static ParameterizedType getParameterizedType(Type type) {
        return (ParameterizedType) type;
    }

    public static void makeAccessible(Field field) {
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
    }
}
