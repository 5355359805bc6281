/*
 * Handles the broadcast sent after a photo upload for PhotoActivity. When the intent's path
 * matches the pending photo's small url, it stores the large and small file ids on that photo and
 * renames the local file into App.icons2Dir under the small id. It copies that file under the
 * large id, then either replaces the photo at the camera or gallery replace index or appends it,
 * and saves the list to App.Session. Whatever the intent, the photo count rises when no picker is
 * open, and pickerOpen is reset afterwards.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import net.dalrira.ContactInfo3;

import java.io.File;
import java.util.ArrayList;

class MainReceiver extends BroadcastReceiver {
	final PhotoActivity activity;

	MainReceiver(PhotoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.info("----------接收上传头像成功的广播");
		if (intent != null) {
			activity.hideLoading();
			String path = intent.getStringExtra("path");
			String lfileid = intent.getStringExtra("lFileid");
			String sfileid = intent.getStringExtra("sFileid");

			// Only the upload whose path equals pendingPhoto's local path (its small url until the
			// upload ends) is applied. pendingPhoto is cleared afterwards even if the file is gone.
			if (!TextUtils.isEmpty(path) && activity.pendingPhoto != null && path.equals(activity.pendingPhoto.getSmallUrl())) {
				activity.pendingPhoto.setCity(lfileid);
				activity.pendingPhoto.setAddress(sfileid);
				File f = new File(path);
				if (f.exists()) {
					f.renameTo(new File(App.icons2Dir + "/" + App.getFileId(sfileid)));
					activity.pendingPhoto.setZipCode(App.icons2Dir + "/" + App.getFileId(sfileid));
					activity.pendingPhoto.setRemark(activity.pendingPhoto.getZipCode());
					File src = new File(activity.pendingPhoto.getZipCode());
					File dest = new File(App.icons2Dir + "/" + App.getFileId(lfileid));
					activity.copyFile(src, dest, true);
					if (activity.deleteIndex != -1) {
						if (activity.deleteIndex == activity.cameraReplaceIndex || activity.deleteIndex == activity.galleryReplaceIndex) {
							activity.deleteIndex = -1;
						}
					}
					ArrayList<ContactInfo3> infos = new ArrayList<ContactInfo3>();
					// The session list is edited as a copy and published only once, at
					// setPhotoList below.
					infos.addAll(App.Session.getPhotoList());
					try {
						if (activity.cameraReplaceIndex != -1) {
							activity.photos.set(activity.cameraReplaceIndex, activity.pendingPhoto);
							infos.set(activity.cameraReplaceIndex, activity.pendingPhoto);
							activity.waitingResult = true;
						} else if (activity.galleryReplaceIndex != -1) {
							activity.photos.set(activity.galleryReplaceIndex, activity.pendingPhoto);
							infos.set(activity.galleryReplaceIndex, activity.pendingPhoto);
							activity.waitingResult = true;
						} else {
							infos.add(activity.pendingPhoto);
						}
					} catch (Exception e) {

					}
					activity.galleryReplaceIndex = -1;
					activity.cameraReplaceIndex = -1;
					activity.deleteIndex = -1;
					// waitingResult is true only after a replace succeeds. For example,
					// cameraReplaceIndex 2 replaces entry 2 in both lists and skips this append,
					// while no replace index appends the photo to photos here. The flag is reset
					// to false below.
					if (!activity.waitingResult) {
						activity.photos.add(activity.pendingPhoto);
					}
					activity.pendingIndex = activity.computePendingIndex(infos);

					App.Session.setPhotoList(infos);
					infos.clear();
					activity.hasChanges = true;
					activity.photoAdapter.notifyDataSetChanged();
					activity.waitingResult = false;
				}
				activity.pendingPhoto = null;
			}
		}
		if (!activity.pickerOpen) {
			activity.photoCount++;
			activity.updatePhotoCount();
		}
		activity.pickerOpen = false;
	}
}
