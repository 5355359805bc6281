/*
 * Runs UI actions on MainActivity according to each message's what code: dismissing the chat-bar
 * popup, showing shake toasts and setting the message fragment's shake indicator, marking or
 * reloading the chat-bar list, showing the award popup, or updating the login-award view. Codes
 * not listed return without doing anything.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class MainHandler extends Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			return;
		case 5:
			this.activity.dismissChatbarPopup();
			return;
		case 113:
			ToastUtil.getInstance().showCustomCenterToast(this.activity
					.getResources().getString(
							R.string.string_shake_prompt));
			this.activity.messageFragment.setShakeIndicator(true);
			return;	
		case 114:
			ToastUtil.getInstance().showCustomCenterToast(this.activity
					.getResources().getString(
							R.string.string_shake_read_prompt));
			// The session store is cleared first and saved afterwards, so the saved shake state is
			// the cleared one. The activity's count and the fragment's indicator and list then
			// follow it.
			App.sessionStore.clearUnreadShakes();
			App.sessionStore.clearShakeRecords();
			App.sessionStore.clearShakeCounter();
			App.sessionStore.saveShakeState();
			this.activity.resetShakeCount();
			this.activity.messageFragment.setShakeIndicator(false);
			this.activity.messageFragment.refreshAll();
			return;
		case 134:
			App.flagCe = true;
			this.activity.chatbarLoaded = true;
			return;
		case 115:
			// Without network and login the list is not reloaded, but chatbarLoaded is still set
			// to true.
			if (App.checkNetAndLogin()) {
				this.activity.faxianFragment.reloadChatbarList();
			} else {
				this.activity.chatbarLoaded = true;
			}
			return;
		case 19:
			// Centered with no offset. Any exception is swallowed, so a failed show
			// only means no popup.
			try {
				this.activity.awardPopup.showAtLocation((View) this.activity
						.findViewById(R.id.content), Gravity.CENTER, 0, 0);
			} catch (Exception e) {
			}
			return;
		case 4:
			this.activity.updateLoginAwardView();
		}
	}
}
