/*
 * Saves the viewer's current picture to the gallery. It first looks up the file for viewer.fileId
 * under imagesDir. If that lookup gives null, it uses the constructor's path when that file
 * exists. It then starts a background save keyed by the file id and shows a toast. If no file is
 * found or the id maps to null, the click does nothing.
 */
package com.elvavan.cnmeach.activity;

import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.file.SystemServiceUtil;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;

class SaveLargerPicListener implements View.OnClickListener {

	final ViewLargerPic viewer;
	final String path;

	SaveLargerPicListener(ViewLargerPic picViewer, String currentDownPhotoPath) {
		this.viewer = picViewer;
		this.path = currentDownPhotoPath;
	}

	@Override
	public void onClick(View v) {
		String tempPath = App.getFileId(viewer.fileId);

		String dest = App.getFileUrlPath(App.imagesDir, tempPath);

		if (dest == null && !TextUtils.isEmpty(path) && new File(path).exists()) {
			dest = path;
		}
		if (null != dest) {
			String tempKey = App.getFileId(viewer.fileId);
			if (null != tempKey) {
				SystemServiceUtil.startBackgroundSend(viewer, dest, tempKey);
				ToastUtil.getInstance().showCustomTopToast(
						viewer.getString(R.string.string_pic_save_to_gallery));
			}
		}
	}

}
