/*
 * Routes three broadcast actions to the gift edit activity. A voice upload result hides loading,
 * stores the fileUrl extra as fileId and returns the result. Picture download and custom
 * background broadcasts are passed on with their intent.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

class GiftFileReceiver extends BroadcastReceiver {
	final EditGiftAcitivty activity;
	GiftFileReceiver(EditGiftAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (null != intent) {
			String action = intent.getAction();
			if (action.equals(NotifyActions.uploadVoiceFileResult)) {
				activity.hideLoading();
				// A missing fileUrl extra sets fileId to null before returnResult() runs.
				String fileId = intent.getStringExtra("fileUrl");
				activity.fileId = fileId;
				activity.returnResult();
			} else if (action.equals(NotifyActions.downloadGiftPictureSuccess)) {
				activity.onGiftPictureDownloaded(intent);
			
			} else if (action.equals(NotifyActions.notifyGetCustomGiftBackgroundId)) {
				activity.onCustomBackgroundId(intent);
			}
		}
	}
}
