/*
 * Background task that loads the avatar or gift image for the share screen from a local file path.
 * It stores the image in activity.croppedBitmap and sets it on iconView when the task finishes.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.util.BitmapLoader;

class ShareCropImageTask extends BackgroundTask {
	final NewShareCropMagicViewActivity	activity;

	ShareCropImageTask(NewShareCropMagicViewActivity activity) {

		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object... params) {

		return loadAvatar((String[]) params);
	}

	@Override
	protected void onPostExecute(Object bitmap) {

		showAvatar((Bitmap) bitmap);
	}

	/**
	 * params[0] is the file URL. Gifts are read from giftsDir at 110 by 110 and rounded with a
	 * radius of half the width (55 for a 110-wide bitmap). Other images are read from icons2Dir at
	 * 170 by 170 and are not rounded.
	 */
	protected Bitmap loadAvatar(String... params) {

		String avatarUrl = params[0];
		if (activity.isGift) {
			String path = App.getFileUrlPath(App.giftsDir, avatarUrl);
			if (!TextUtils.isEmpty(path)) {
				activity.croppedBitmap = BitmapLoader.loadBitmap(path,
						110, 110);
				if (activity.croppedBitmap != null) {
					activity.croppedBitmap = BitmapLoader.roundCorners(
							activity.croppedBitmap,
							activity.croppedBitmap.getWidth() / 2);
				}
			}
		}
		else {
			String path = App.getFileUrlPath(App.icons2Dir, avatarUrl);
			if (!TextUtils.isEmpty(path)) {
				activity.croppedBitmap = BitmapLoader.loadBitmap(path,
						170, 170);
			}
		}
		// With an empty path, croppedBitmap is left as it was, so any earlier bitmap, or null, is
		// returned and shown.
		return activity.croppedBitmap;
	}

	protected void showAvatar(Bitmap bitmap) {

		super.onPostExecute(bitmap);
		activity.iconView.setImageBitmap(bitmap);
	}
}
