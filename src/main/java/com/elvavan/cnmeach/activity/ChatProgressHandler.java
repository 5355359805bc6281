/*
 * Runs ChatMain's recording and dialog messages on the handler's thread, switching on msg.what.
 * 10243 to 10245 handle recharge and settings, 0 updates the volume bar, and 1 to 3 finish, fail
 * or reset a recording. 11000 forwards a pair of messages to chatMain.uiHandler.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.NotifyActions;

class ChatProgressHandler extends Handler {
	final ChatMain chatMain;
	
	ChatProgressHandler(ChatMain chatmain) {
		super();
		chatMain = chatmain;
	}
	
	public void handleMessage(Message msg) {
		int level = 100;
		// One Intent is built per message, and only the 10243 and 10245 cases use it.
		Intent intent = new Intent();
		switch (msg.what) {
		case 10243:
			chatMain.closeRechargeDialog();
			intent.setAction(NotifyActions.actionRequestRechargePackage);
			chatMain.sendBroadcast(intent);
			break;
		case 10244:
			chatMain.showRechargeOptions();
			break;
		case 10245:
			intent.setClass(chatMain, SystemSetting.class);
			chatMain.launch(intent);
			break;
		case 0:
			// amplitude (max 32768) scaled to a percentage
			level = (msg.arg1 * 100) / 32768;
			// For example, arg1 16384 gives 50, and arg1 40000 gives 122, which is clamped to 100.
			if (level > 100) {
				level = 100;
			}
			if (chatMain.volumeBar != null) {
				chatMain.volumeBar.setProgress(level);
			}
			break;
		case 1:
			// The recorder is stopped and released and the dialog dismissed before the file is
			// checked. Audio is sent only if the file exists, but audioSent is set and 604 is
			// scheduled after sendDelay either way.
			chatMain.stopRecording();
			chatMain.recordDialog.dismiss();
			chatMain.resetRecordButton();
			chatMain.releaseRecorder();
			if (chatMain.audioRecorder != null) {
				if (chatMain.audioRecorder.getFile().exists()) {

					chatMain.sendAudio(chatMain.audioRecorder.getFilePath(),
							chatMain.getRecordDuration());
				}
			}
			chatMain.audioSent = true;
			chatMain.uiHandler.sendEmptyMessageDelayed(
					604, chatMain.sendDelay);
			break;
		case 2:
			chatMain.dismissRecordDialog();
			chatMain.showRecordFailed();
			break;
		case 3:
			chatMain.resetRecordButton();
			chatMain.releaseRecorder();
			break;
		case 11000:
		{
			// 43 is sent before 701. The 701 message reuses msg's own Bundle, with "sex" added and
			// "isnowuse" written back as false when it was absent.
			Message message = chatMain.uiHandler.obtainMessage();
			message.what = 43;
			chatMain.uiHandler.sendMessage(message);
			Message send = chatMain.uiHandler.obtainMessage();
			send.what = 701;
			Bundle data = msg.getData();
			boolean isFromMe = data.getBoolean("isFromMe");
			boolean isnowuse = data.getBoolean("isnowuse", false);
			// "sex" comes from the session for own messages; otherwise it comes from
			// chatUser.getSex(), and only when a host exists.
			if (isFromMe) {
				data.putString("sex", App.Session.getSex());
			} else {
				if (chatMain.chatUser != null
						&& !StringUtils.isEmpty(chatMain.chatUser
								.getHost())) {
					data.putString("sex",
							chatMain.chatUser.getSex());
				} else {
					data.putString("sex", App.Session.getSex());
				}
			}
			data.putBoolean("isnowuse", isnowuse);
			send.setData(data);
			chatMain.uiHandler.sendMessage(send);
		}
			break;
		default:
			break;
		}
	}
}
