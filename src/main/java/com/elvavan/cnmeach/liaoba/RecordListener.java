/*
 * Recording callback for voice input in the chat bar. Amplitude updates are posted to the
 * activity's msgHandler as messages with what set to 0. When the maximum duration is reached, it
 * stops recording, closes the record popup and may send the voice file. The start, stop, error and
 * tick events do nothing.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.recorder.RecordCallback;
import com.elvavan.cnmeach.newpack.util.recorder.RecordError;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class RecordListener implements RecordCallback {

    final ChatBarActivity activity;

    RecordListener(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onStop2() {

    }

    @Override
    public void onRecordError(RecordError error) {

    }

    @Override
    public void onAmplitude(int amplitude) {
        Message msg = activity.msgHandler.obtainMessage();
        msg.what = 0;
        // arg1 carries the raw amplitude value for msgHandler.
        msg.arg1 = amplitude;
        activity.msgHandler.sendMessage(msg);
    }

    @Override
    public void onTick(int duration) {

    }

    @Override
    public void onMaxDuration() {
        // The touch listener is removed here and put back at the end, so the send button ignores
        // touches while this handling runs.
        activity.sendButton.setOnTouchListener(null);
        // Queued amplitude messages are removed so that none arrive after the popup has closed.
        activity.msgHandler.removeMessages(0);
        activity.stopRecording();
        activity.recordPopup.dismiss();
        // While a gift is pending, nothing is sent and no toast is shown.
        if (!activity.hasPendingGift) {
            activity.lastRefreshTime = System.currentTimeMillis();
            // recordings of one second or less are not sent
            if ((activity.lastRefreshTime - activity.lastSendTime) / 1000 > 1) {
                // Sending also needs a recorder, an existing file, recording enabled and
                // App.checkNetAndLogin().
                if (activity.audioRecorder != null && activity.audioRecorder.getFile().exists()
                        && activity.recordEnabled && App.checkNetAndLogin()) {
                    activity.sendVoiceMessage(activity.audioRecorder.getFilePath(), activity.getRecordDuration());
                }
            } else {
                ToastUtil.getInstance().showCenterToast(
                        activity.getString(R.string.string_record_less_time));
            }
        }
        activity.sendButton.setOnTouchListener(activity.speakTouchListener);
    }

}
