/*
 * Switches on msg.what and acts on the ChatBarActivity it holds. Codes 0 to 3 drive voice
 * recording: a level meter, the finish path that sends the recorded file, a chat view reset and a
 * record-state reset. Codes 10243 to 10245 start recharge, praise and settings. Code 11000 posts
 * 43 to mainHandler and then relays its bundle there as 701.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.SystemSetting;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.NotifyActions;

// Handles recording progress and completion, recharge and settings navigation, and turns message 11000 into 701 with the sender's sex.
class ChatBarHandler extends Handler {
    final ChatBarActivity activity;

    ChatBarHandler(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent mIntent = new Intent();
        switch (msg.what) {
            case 0:
                // Scales arg1 from the 0–32768 amplitude range to a 0–100 progress value,
                // multiplying before dividing so integer division keeps precision. For example,
                // arg1 16384 gives 1638400 / 32768 = 50, and arg1 40000 gives 122, which is
                // clamped to 100.
                int volume = 100;
                int amp = msg.arg1;
                volume *= amp;
                volume /= 32768;
                if (volume > 100) {
                    volume = 100;
                }
                if (activity.progressBar != null) {
                    activity.progressBar.setProgress(volume);
                }
                break;

            case 1:
                activity.stopCountdown();
                activity.recordPopup.dismiss();
                activity.resetRecordState();
                activity.doNothing();
                // The sticky message is sent only when a recorder exists and its file is on disk,
                // so a recording that produced no file ends without sending anything.
                if (!(activity.audioRecorder == null || !activity.audioRecorder.getFile().exists())) {
                    activity.sendStickyMessage(activity.audioRecorder.getFilePath(), activity.getPlayDurationSeconds());
                }
                activity.isReady = true;
                // isReady is raised only after the UI is reset and the file handed off, and
                // message 604 follows on mainHandler after warnDelay.
                activity.mainHandler.sendEmptyMessageDelayed(604, activity.warnDelay);
                break;

            case 2:
                activity.resetChatView();
                activity.updateBottomBar();
                break;

            case 3:
                activity.resetRecordState();
                activity.doNothing();
                break;

            case 10243:
                activity.prepareRecharge();
                mIntent.setAction(NotifyActions.actionRequestRechargePackage);
                activity.sendBroadcast(mIntent);
                break;
            case 10244:
                activity.openPraise();
                break;
            case 10245:
                mIntent.setClass(activity, SystemSetting.class);
                activity.openActivity(mIntent);
                break;

            case 11000:

                Message msg434 = activity.mainHandler.obtainMessage();
                msg434.what = 43;
                activity.mainHandler.sendMessage(msg434);

                Message msg700 = activity.mainHandler.obtainMessage();
                msg700.what = 701;
                // The incoming bundle is changed in place and reused as the data of 701. Sex comes
                // from currentUser only when the message is not from this user and a current user
                // with a non-empty id exists; otherwise it comes from the session.
                Bundle bundle = msg.getData();

                boolean isFromMe = bundle.getBoolean("isFromMe");
                boolean isNowUse = bundle.getBoolean("isnowuse", false);
                if (isFromMe) {
                    bundle.putString("sex", App.Session.getSex());
                } else if (activity.currentUser != null && !StringUtils.isEmpty(activity.currentUser.getUserId())) {
                    bundle.putString("sex", activity.currentUser.getGender());
                } else {
                    bundle.putString("sex", App.Session.getSex());
                }

                // isnowuse is written back with the default false so that 701 always carries the
                // key.
                bundle.putBoolean("isnowuse", isNowUse);

                msg700.setData(bundle);
                activity.mainHandler.sendMessage(msg700);
                break;

            default:
                break;
        }
    }

}
