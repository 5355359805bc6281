/*
 * Routes broadcasts into the host viewer's shared state by action. An icon download success stores
 * the downloaded path on the matching photo entry. An attachment success replaces the shown bitmap
 * with one decoded from the path, and an attachment failure hides the image. A user photo list
 * replaces the host's photos and reloads the view. Any other action also hides the image and ends
 * loading.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.util.BitmapLoader;

import net.dalrira.ContactInfo3;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

class ViewLargerPicReceiver extends BroadcastReceiver {

	final ViewLargerPic viewLargerPic;

	ViewLargerPicReceiver(ViewLargerPic viewLargerPic) {
		this.viewLargerPic = viewLargerPic;
	}

	@Override
	public void onReceive(Context arg0, Intent intent) {
		if (intent != null) {
			String action = intent.getAction();
			if (action.equals(NotifyActions.downloadIconSuccess)) {
				String path = intent.getStringExtra("path");
				String fileid = intent.getStringExtra("fileid");
				if (this.viewLargerPic.photos != null) {
					for (int i = 0; i < this.viewLargerPic.photos.size(); i++) {
						// Entries are matched by the file id kept in getCity; only the first match
						// is updated, and the method returns there.
						if (this.viewLargerPic.photos.get(i).getCity().equals(fileid)) {
							this.viewLargerPic.photos.get(i).setRemark(path);
							return;
						}
					}
				}
			} else if (action.equals(NotifyActions.downloadAttachmentSuccess)) {
				String path = intent.getStringExtra("path");
				// The old bitmap is recycled and cleared before decoding, so a decode that throws
				// leaves bitmap null instead of pointing at a recycled image.
				if (this.viewLargerPic.bitmap != null && !this.viewLargerPic.bitmap.isRecycled()) {
					this.viewLargerPic.bitmap.recycle();
					this.viewLargerPic.bitmap = null;
				}
				try {
					this.viewLargerPic.bitmap = BitmapLoader.decodeFile(path, 1);
					this.viewLargerPic.doneButton.setEnabled(true);
					this.viewLargerPic.picView.setImageBitmap(this.viewLargerPic.bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// These steps also run after a failed decode, so the image view is made visible
				// and loading ends in either case.
				this.viewLargerPic.logBitmapSize(this.viewLargerPic.bitmap);
				this.viewLargerPic.picView.setVisibility(View.VISIBLE);
				this.viewLargerPic.hideLoading();
			} else if (action.equals(NotifyActions.downloadAttachmentFail)) {
				this.viewLargerPic.picView.setVisibility(View.GONE);
				this.viewLargerPic.hideLoading();
			} else if (NotifyActions.notifyGetUserPhotoList.equals(action)) {
				this.viewLargerPic.photos = (ArrayList<ContactInfo3>) intent.getSerializableExtra("list");
				this.viewLargerPic.reloadFromIntent();

			} else {
				this.viewLargerPic.picView.setVisibility(View.GONE);
				this.viewLargerPic.hideLoading();
			}
		}
	}
}
