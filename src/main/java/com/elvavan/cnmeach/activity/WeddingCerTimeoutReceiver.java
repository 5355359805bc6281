package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

/**
 * The recorded oath of the wedding arrangement was uploaded: the arrangement is submitted with the
 * voice file. A failed upload only ends the waiting.
 */
class WeddingCerTimeoutReceiver extends BroadcastReceiver {
	final WeddingCerArrangeActivity activity;

	WeddingCerTimeoutReceiver(WeddingCerArrangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (NotifyActions.uploadVoiceFileResult.equals(intent.getAction())) {
			activity.hideLoading();
			String fileUrl = intent.getStringExtra("fileUrl");
			if (!TextUtils.isEmpty(fileUrl)) {
				activity.loadPersonInfo(fileUrl);
			} else {
				ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_upload_fail));
			}
		}
	}
}
