/*
 * Handles an index chosen in the IosStyleDialog from showPhotoDialogWithCallback. With mounted
 * external storage, 0 opens the camera (request code 2) and 1 the image picker (request code 3),
 * logging UPLOAD_PHOTO first when photoPath is non-null; otherwise it shows a no-storage toast. It
 * holds no dialog, so it dismisses none.
 */
package com.elvavan.cnmeach.util;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.duimianduixiang.R;

final class PhotoPopupListener implements IndexListener {
	final String photoPath;
	final BaseActivity activity;

	PhotoPopupListener(String photoPath, BaseActivity activity) {
		this.photoPath = photoPath;
		this.activity = activity;
	}

	@Override
	public void onIndexChanged(int index) {

		if (PhotoPicker.isSdCardMounted()) {
			if (index == 0) {
				if (photoPath != null) {
					EventTracker.onEvent(activity, "UPLOAD_PHOTO",
							new String[] { "", "", }, new String[] {
									photoPath, "", });
				}

				PhotoPicker.takePhoto(activity, 2);
			} else if (index == 1) {
				if (photoPath != null) {
					EventTracker.onEvent(activity, "UPLOAD_PHOTO",
							new String[] { "", "", }, new String[] {
									photoPath, "", });
				}

				PhotoPicker.pickPhoto(activity, 3);
			}
		} else {
			ToastHandler.showToast(App.appContext
					.getString(R.string.string_no_sd_memory_card));
		}
	}
}
