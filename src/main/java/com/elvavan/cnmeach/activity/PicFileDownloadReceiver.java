/*
 * Completes a photo change in the large-picture viewer when a broadcast reports file ids for the
 * local path of croppedPhoto. The ids are stored on the photo, and the file is renamed into
 * icons2Dir under the small id and copied under the large id. The photo then fills the
 * pendingIndex slot, or else the maxIndex slot. The pager is rebuilt, and the list is published to
 * App.Session and by an actionUploadMyInfomation broadcast. A different path returns early and
 * keeps croppedPhoto. Once a path matches, croppedPhoto is cleared even if the file no longer
 * exists.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.NotifyActions;

import java.io.File;

class PicFileDownloadReceiver extends BroadcastReceiver {

	final ViewLargerPic viewer;

	PicFileDownloadReceiver(ViewLargerPic picViewer) {
		this.viewer = picViewer;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null)
			return;

		String path = intent.getStringExtra("path");
		String lFileId = intent.getStringExtra("lFileid");
		String sFileId = intent.getStringExtra("sFileid");

		if (StringUtils.isEmpty(path)) {
			return;
		}

		if (viewer.croppedPhoto != null
				&& viewer.croppedPhoto.getLocalPath().equals(path)) {
			viewer.croppedPhoto.setLargeFileId(lFileId);
			viewer.croppedPhoto.setSmallFileId(sFileId);
		} else {
			return;
		}
		File file = new File(path);
		// When verified status is 2 and the verified photo index equals currentIndex, a
		// cancel-verification broadcast is sent.
		if (App.Session.getVerifiedStatus() == 2
				&& App.Session.getVerifiedPhotoIndex() == viewer.currentIndex) {
			Intent requestCanceledVerifyRequest = new Intent(
					NotifyActions.actionRequestCancelVAuthetication);
			viewer.sendBroadcast(requestCanceledVerifyRequest);
		}
		if (file.exists()) {
			// The rename runs first and the local path is then updated. So copyFile reads the
			// renamed file: for sFileId mapping to X, the file moves to icons2Dir/X and is copied
			// to icons2Dir/<mapped lFileId>.
			file.renameTo(new File(App.icons2Dir + "/"
					+ App.getFileId(sFileId)));
			viewer.croppedPhoto.setThumbPath(App.icons2Dir
					+ "/" + App.getFileId(sFileId));
			viewer.croppedPhoto.setLocalPath(App.icons2Dir
					+ "/" + App.getFileId(sFileId));

			viewer.copyFile(
					new File(viewer.croppedPhoto
							.getLocalPath()),
					new File(App.icons2Dir
							+ "/" + App.getFileId(lFileId)), true);

			// If lastIndex points at the slot being filled, it is reset to -1 and the photo is
			// marked unchanged.
			if (viewer.lastIndex != -1
					&& (viewer.lastIndex == viewer.pendingIndex || viewer.lastIndex == viewer.maxIndex)) {
				viewer.lastIndex = -1;
				viewer.croppedPhoto.setChanged(false);

			}

			// pendingIndex takes precedence over maxIndex. If both are -1, no slot changes, but
			// the pager is still rebuilt.
			if (viewer.pendingIndex != -1) {
				viewer.photos.set(viewer.pendingIndex,
						viewer.croppedPhoto);
				viewer.photosChanged = true;
			} else if (viewer.maxIndex != -1) {
				viewer.photos.set(viewer.maxIndex,
						viewer.croppedPhoto);
				viewer.photosChanged = true;
			}

			App.Session.setPhotos(viewer.photos);
			// A new adapter is built over the updated list, and the current page and the "n/count"
			// title are then restored.
			viewer.pagerAdapter = new ViewLargerPicPagerAdapter(
					viewer, viewer.getSupportFragmentManager(),
					viewer.photos);
			viewer.viewPager.setAdapter(viewer.pagerAdapter);
			viewer.viewPager.setCurrentItem(viewer.currentIndex);
			viewer.titleView.setText(viewer.currentIndex + 1
					+ "/" + App.Session.getPhotoCount());
			// The recomputed index is stored as the verified photo index in the session.
			viewer.alertIndex = viewer.maxIndex(viewer.photos);
			App.Session.setVerifiedPhotoIndex(viewer.alertIndex);
			viewer.setCurrentIndex(viewer.currentIndex);
			App.Session.setPhotos(viewer.photos);
			Intent uploadMyInfomationBroad = new Intent(
					NotifyActions.actionUploadMyInfomation);
			viewer.sendBroadcast(uploadMyInfomationBroad);
		}
		viewer.croppedPhoto = null;
	}
}
