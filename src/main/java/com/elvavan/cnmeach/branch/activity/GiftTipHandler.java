/*
 * Handler that sets the text of LiTangActivity's gotoLitangButton from the pageSize of a
 * RequestParams sent as message 1.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.duimianduixiang.R;

import net.dalrira.RequestParams;

/** 根据选中项的类型设置按钮文字 */
class GiftTipHandler extends Handler {
	final LiTangActivity activity;

	GiftTipHandler(final LiTangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
			case 1:
				// msg.obj must be a RequestParams, or the cast throws ClassCastException.
				RequestParams res = (RequestParams) msg.obj;
				// Only pageSize 4, 6 and 5 choose a label; any other value leaves the button text
				// as it was.
				if (res.pageSize == 4) {
					activity.gotoLitangButton.setText(activity.getString(R.string.string_goto_hall));
				} else if (res.pageSize == 6) {
					activity.gotoLitangButton.setText(activity.getString(R.string.string_send_hongbao));
				} else if (res.pageSize == 5) {
					activity.gotoLitangButton.setText(activity.getString(R.string.string_send_sworn_gift));
				}
				break;
			default:
				break;
		}
	}
}
