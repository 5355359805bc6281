// Stand-in for StackBlurManager (obfuscated com.b.a.d).
package com.b.a;

import android.graphics.Bitmap;

/**
 * Stand-in for StackBlurManager (obfuscated com.b.a.d): new d_2(image); a(radius) blurs a copy of
 * the image and returns it; a() returns the last blurred image (the original before any a(radius)).
 * The blur weighs each pixel's neighbours within the radius by r + 1 - distance (a triangular,
 * "stack" kernel), first along rows, then along columns; edges repeat the border pixel.
 */
public class d_2 {
    private final Bitmap image;
    private Bitmap result;

    public d_2(Bitmap image) {
        this.image = image;
        this.result = image;
    }

    public Bitmap a(int radius) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, 0, 0, w, h);
        if (radius >= 1) {
            int[] temp = new int[w * h];
            blurPass(pixels, temp, w, h, radius, 1, w);   // rows
            blurPass(temp, pixels, h, w, radius, w, 1);   // columns
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        result = out;
        return out;
    }

    public Bitmap a() {
        return result;
    }

    /**
     * Blurs "lines" lines of "length" pixels each. Pixel k of line l is at l * lineStep + k * step.
     */
    private static void blurPass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int k = 0; k < length; k++) {
                long a = 0, r = 0, g = 0, b = 0, total = 0;
                for (int d = -radius; d <= radius; d++) {
                    int idx = Math.min(length - 1, Math.max(0, k + d));
                    int weight = radius + 1 - Math.abs(d);
                    int c = in[base + idx * step];
                    a += (long) ((c >>> 24) & 0xff) * weight;
                    r += (long) ((c >> 16) & 0xff) * weight;
                    g += (long) ((c >> 8) & 0xff) * weight;
                    b += (long) (c & 0xff) * weight;
                    total += weight;
                }
                out[base + k * step] = (int) (a / total) << 24 | (int) (r / total) << 16
                        | (int) (g / total) << 8 | (int) (b / total);
            }
        }
    }
}
