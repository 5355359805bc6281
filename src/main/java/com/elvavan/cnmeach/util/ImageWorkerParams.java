/*
 * Carries settings for one image request, with identity tied to the target ImageView. Two
 * instances are equal only when both have non-null views that are equal, and the hash code is the
 * view's hash. Only fileid has a getter.
 */
package com.elvavan.cnmeach.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageWorkerParams {

	private String imgDir;

	private float imageRoundAngle;

	private String token;

	private String url;

	private int height;

	private int width;

	private Bitmap defaultImage;

	private ImageCallback callback;

	private ImageView imageView;

	private String fileid;

	private ImageParam mParam;

	private boolean isNeedLoad;

	public String getFileid() {
		return fileid;
	}

	@Override
	public int hashCode() {
		// Requires a non-null imageView; a null one makes this throw NullPointerException.
		return imageView.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o != null && (o instanceof ImageWorkerParams)) {
			ImageWorkerParams p = ((ImageWorkerParams) o);
			if (p.imageView != null && imageView != null) {
				return p.imageView.equals(imageView);
			}
		}
		return false;
	}

	@Override
	public String toString() {
		return "ImageWorkerParams [imgDir=" + imgDir + ", imageRoundAngle="
				+ imageRoundAngle + ", token=" + token + ", url=" + url
				+ ", height=" + height + ", width=" + width
				+ ", defaultImage=" + defaultImage + ", callback=" + callback
				+ ", imageView=" + imageView + ", fileid=" + fileid
				+ ", mParam=" + mParam + ", isNeedLoad=" + isNeedLoad + "]";
	}

}
