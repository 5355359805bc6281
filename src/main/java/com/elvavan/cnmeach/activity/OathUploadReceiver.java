package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

/**
 * The recorded wedding oath was uploaded: its file URL goes into the oath submission. An upload
 * without a URL only ends the waiting.
 */
class OathUploadReceiver extends BroadcastReceiver {
	final EditWeddingOathActivity activity;

	OathUploadReceiver(EditWeddingOathActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (NotifyActions.uploadVoiceFileResult.equals(intent.getAction())) {
			activity.hideLoading();
			String fileUrl = intent.getStringExtra("fileUrl");
			if (!TextUtils.isEmpty(fileUrl)) {
				activity.submitOath(fileUrl);
			} else {
				ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_upload_fail));
			}
		}
	}
}
