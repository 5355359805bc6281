package com.elvavan.cnmeach.newpack.common.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;

/**
 * Crops the source image of a request in place: the largest centred square is scaled to the
 * requested size and written as JPEG to the request's current path.
 */
public class CropResultHelper {

    /**
     * The path the cropped image was written to, or null when the source cannot be read or the
     * file cannot be written.
     */
    public static String getResult(CropRequest request) {
        Bitmap source = BitmapFactory.decodeFile(request.getSourcePath());
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);
        int width = request.getWidth() > 0 ? request.getWidth() : side;
        int height = request.getHeight() > 0 ? request.getHeight() : side;
        Bitmap scaled = Bitmap.createScaledBitmap(square, width, height, true);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(request.getPath());
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return request.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
