/*
 * Receives the password recovery result as a Boolean in a message with arg1 1. It hides loading,
 * reports the result, and closes the screen on success.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;

class ForgotPassHandler extends Handler {
	final ForgotPassActivity activity;
    ForgotPassHandler(ForgotPassActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// Dispatches on arg1, not what, and ignores any other value.
			switch (msg.arg1) {
			case 1:
				boolean b = (Boolean) msg.obj;
				activity.hideLoading();
				ForgotPassActivity.handleFindResult(activity,b);
				if (b)
					activity.finish();
				break;
			}
		}
	}
