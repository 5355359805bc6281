/*
 * Main-thread handler for the share screen's save results: 1 reports success, 2 reports failure,
 * and 3 starts sharing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class ShareHandler extends Handler {
	final NewShareCropMagicViewActivity	activity;

	ShareHandler(NewShareCropMagicViewActivity activity) {

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
			case 1 :
				ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_saved_voice_tips));
				activity.hideLoading();

				// arg1 0 closes the screen after the toast. The save callback sets 1 when sharing
				// follows, so the activity stays open.
				if (msg.arg1 == 0) {
					activity.finish();
				}
				break;
			case 2 :
				// Failure only shows a toast, because the save callbacks hide loading themselves.
				ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_save_fail));
				break;
			case 3 :
				activity.share();
				break;
		}
	}
}
