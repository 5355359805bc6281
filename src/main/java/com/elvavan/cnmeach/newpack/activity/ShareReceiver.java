/*
 * One-shot broadcast receiver that reloads the share image once the broadcast's viewid matches the
 * activity's fileId.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class ShareReceiver extends BroadcastReceiver {
	final NewShareCropMagicViewActivity	activity;

	ShareReceiver(NewShareCropMagicViewActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// The activity's receiver is unregistered on any broadcast, matching or not, so a later
		// broadcast with the right viewid is not received.
		activity.unregisterReceiver(activity.shareReceiver);
		if (intent != null) {
			String viewid = intent.getStringExtra("viewid");
			if (!TextUtils.isEmpty(viewid) && viewid.equals(activity.fileId)) {
				ShareCropImageTask task = new ShareCropImageTask(activity);
				// fileId becomes params[0] of ShareCropImageTask.
				task.execute(new String[]{activity.fileId});
			}
		}
	}
}
