package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.NotifyActions;

import java.io.File;

/**
 * Applies new large and small file ids to the pending photo whose local path matches the broadcast
 * path, then rebuilds the pager.
 */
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

		// An empty path, or no pending photo with this path, returns without clearing
		// pendingPhoto.
		if (StringUtils.isEmpty(path)) {
			return;
		}

		if (viewer.pendingPhoto != null
				&& viewer.pendingPhoto.getLocalPath().equals(path)) {
			viewer.pendingPhoto.setLargeFileId(lFileId);
			viewer.pendingPhoto.setSmallFileId(sFileId);
		} else {
			return;
		}
		File file = new File(path);
		// If auth state 2 belongs to the current index, a cancel request is broadcast.
		if (App.Session.getPhotoAuthState() == 2
				&& App.Session.getPhotoAuthIndex() == viewer.currentIndex) {
			Intent requestCanceledVerifyRequest = new Intent(
					NotifyActions.actionRequestCancelVAuthetication);
			viewer.sendBroadcast(requestCanceledVerifyRequest);
		}
		if (file.exists()) {
			// The file is renamed after the small file id, and the small path is set to match.
			file.renameTo(new File(App.icons2Dir + "/"
					+ App.getFileId(sFileId)));
			viewer.pendingPhoto.setSmallPath(App.icons2Dir
					+ "/" + App.getFileId(sFileId));
			viewer.pendingPhoto.setLocalPath(viewer.pendingPhoto
					.getLocalPath());

			ViewLargerPic.replacePhotoFile(
					viewer,
					new File(viewer.pendingPhoto
							.getLocalPath()),
					new File(App.icons2Dir
							+ "/" + App.getFileId(lFileId)), true);

			if (viewer.changedIndex != -1
					&& (viewer.changedIndex == viewer.prevIndex || viewer.changedIndex == viewer.nextIndex)) {
				viewer.changedIndex = -1;
				viewer.pendingPhoto.setChanged(false);

			}

			// The pending photo replaces the slot at prevIndex if set, else at nextIndex; -1 means
			// unset.
			if (viewer.prevIndex != -1) {
				viewer.photos.set(viewer.prevIndex,
						viewer.pendingPhoto);
				viewer.photosChanged = true;
			} else if (viewer.nextIndex != -1) {
				viewer.photos.set(viewer.nextIndex,
						viewer.pendingPhoto);
				viewer.photosChanged = true;
			}

			App.Session.setPhotos(viewer.photos);
			// A new adapter is built so the pager shows the changed list. The counter is 1-based,
			// so index 0 shows "1/n".
			viewer.pagerAdapter = new ViewLargerPicPagerAdapter(
					viewer, viewer.getSupportFragmentManager(),
					viewer.photos);
			viewer.viewPager.setAdapter(viewer.pagerAdapter);
			viewer.viewPager.setCurrentItem(viewer.currentIndex);
			viewer.pageIndicator.setText(viewer.currentIndex + 1
					+ "/" + viewer.photoSource.getPhotoCount());
			viewer.photoId = viewer.resolvePhotoId(viewer.photos);
			App.Session.setPhotoId(viewer.photoId);
			ViewLargerPic.refreshPagerState(viewer, viewer.currentIndex);
			App.Session.setPhotos(viewer.photos);
			Intent uploadMyInfomationBroad = new Intent(
					NotifyActions.actionUploadMyInfomation);
			viewer.sendBroadcast(uploadMyInfomationBroad);
		}
		// Cleared even when the file is missing, so later broadcasts for this path are ignored.
		viewer.pendingPhoto = null;
	}
}
