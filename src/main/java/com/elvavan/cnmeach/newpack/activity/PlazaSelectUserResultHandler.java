package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;

/**
 * Returns the selected user to the caller and closes the activity.
 */
class PlazaSelectUserResultHandler extends Handler {

	final PlazaSelectUserActivity activity;

	PlazaSelectUserResultHandler(PlazaSelectUserActivity a) {
		this.activity = a;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
			// Only what 0 is handled, and msg.obj must then be a UserInfo2, returned as the "user"
			// extra. Other codes are ignored.
			case 0 :
				UserInfo2 user = (UserInfo2) msg.obj;
				Intent intent = new Intent();
				intent.putExtra("user", user);
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
				ToastUtil.getInstance().showBottomToast(activity.getString(R.string.string_get_share_success));
				break;
		}
	}
}
