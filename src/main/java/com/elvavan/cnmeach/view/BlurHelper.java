/*
 * Static bitmap helpers. blurScaled returns a downscaled copy. blur builds a new engine object
 * from the bitmap, calls a with the radius and returns the result of a().
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.graphics.Bitmap;

public class BlurHelper {

	private static com.b.a.d_2 blurEngine;
	public static float blurRadius = 25.0f;

	public static Bitmap blurScaled(Context context, Bitmap bmp) {
		blurRadius = 25.0f;
		float scaleFactor = 0.4f;
		// Each side is scaled by 0.4 and rounded, so a 1000x500 bitmap becomes 400x200.
		int scaledWidth = Math.round(bmp.getWidth() * scaleFactor);
		int scaledHeight = Math.round(bmp.getHeight() * scaleFactor);
		Bitmap blurReuslt = Bitmap.createBitmap(Bitmap.createScaledBitmap(bmp,
				scaledWidth, scaledHeight, false));
		return blurReuslt;
	}

	public static Bitmap blur(Bitmap bmp, int blurRadius) {

		/*
		 * 发送到Blur库
		 */
		blurEngine = new com.b.a.d_2(bmp);
		blurEngine.a(blurRadius);
		return blurEngine.a();
	}
}
