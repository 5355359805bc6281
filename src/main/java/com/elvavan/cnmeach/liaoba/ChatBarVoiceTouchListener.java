/*
 * Press-and-hold voice recording for the chat bar. Pressing starts a recording session after
 * stopping every other voice playback. Releasing or cancelling ends the session and sends the
 * recorded file if it lasted long enough and was not discarded. Moving above the button marks the
 * recording as discarded. Every path returns false, so the event is never consumed here.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;

class ChatBarVoiceTouchListener implements View.OnTouchListener {
    final ChatBarActivity activity;

    ChatBarVoiceTouchListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.recordValid = true;
            // lastSendTime marks the press time; the release compares against it to measure the
            // recording length.
            activity.lastSendTime = System.currentTimeMillis();
            activity.showRecordPopup();
            activity.prepareForRecord();
            activity.stopPlayingVoice();
            if (activity.msgUtil != null) {
                activity.msgUtil.stopVoicePlayback();
            }
            ShowVoicePlayer.getInstance().stopPlayback();
            ShowVoicePlayer.getInstance().clear();
            PlazaFragment.stopPlayingIfSet();
            // Without mounted external storage, the recording is aborted with a toast and the
            // button is reset.
            if (!Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED)) {
                try {
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_no_sd_memory_card));
                    activity.resetRecordButton();
                    activity.doNothing();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            } else {
                try {
                    activity.recordFile = new File(App.audioDir);
                    // App.audioDir is created if needed before onUserSayHello is called with it.
                    if (!activity.recordFile.exists()) {
                        activity.recordFile.mkdirs();
                    }

                    activity.recordFinished = false;
                    activity.onUserSayHello(App.audioDir);

                    return false;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // If the record popup is not showing at release, the recording is invalidated so
            // nothing is sent.
            if (!activity.recordPopup.isShowing()) {
                activity.recordValid = false;
            }
            // Pending handler14 message 2 and msgHandler message 0 are dropped, so nothing queued
            // during the press runs after release.
            activity.handler14.removeMessages(2);
            activity.msgHandler.removeMessages(0);
            activity.stopCountdown();
            activity.recordPopup.dismiss();

            // When hasPendingGift is set, the button is not reset and nothing is sent.
            if (!activity.hasPendingGift) {
                activity.resetRecordButton();
                activity.doNothing();
                activity.lastRefreshTime = System.currentTimeMillis();
                // Whole seconds by integer division, so the press must last at least 2000 ms: 1900
                // ms gives 1 and is rejected as too short, while 2000 ms gives 2 and may be sent.
                if ((activity.lastRefreshTime - activity.lastSendTime) / 1000 > 1) {
                    // The recording is sent only if the recorder produced an existing file and the
                    // finger did not end above the button.
                    if (activity.audioRecorder != null
                            && activity.audioRecorder.getFile() != null
                            && activity.audioRecorder.getFile().exists()
                            && activity.recordValid) {
                        activity.sendStickyMessage(activity.audioRecorder.getFilePath(),
                                activity.getPlayDurationSeconds());
                    }
                } else {
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_record_less_time));
                    return false;
                }
            }


        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Finger moved above the button: the recording will be discarded
            if (Float.valueOf(event.getY()) < 0) {
                activity.recordValid = false;
                activity.recordLayout1.setVisibility(View.GONE);
                activity.recordLayout2.setVisibility(View.VISIBLE);
            } else {
                // Moving back onto the button restores validity and the normal record layout.
                activity.recordValid = true;
                activity.recordLayout1.setVisibility(View.VISIBLE);
                activity.recordLayout2.setVisibility(View.GONE);
            }
        }


        return false;
    }
}
