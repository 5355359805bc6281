/*
 * Draws an activity's view into a bitmap of the view's current size. Each capture recycles the
 * previous bitmap, so a bitmap returned earlier must not be used after the next capture or
 * recycle().
 */
package com.elvavan.cnmeach.newpack.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class ViewBitmapCapture {
	private Bitmap bitmap = null;

	public ViewBitmapCapture() {

	}

	public Bitmap captureView(Activity activity, int viewID) {
		if(bitmap != null){
			bitmap.recycle();
		}
		
		// The size is read at call time, so the view must already be laid out; a zero width or
		// height makes createBitmap throw.
		bitmap = Bitmap.createBitmap(activity.findViewById(viewID)
				.getWidth(), activity.findViewById(viewID)
				.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		activity.findViewById(viewID).draw(canvas);
		
		return bitmap;
	}

	public void recycle() {
		if(bitmap != null){
			try {
				bitmap.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
