/*
 * Press-and-hold voice recording for the chat screen. On press, it resets the send flag and stops
 * all other audio, then starts recording into App.audioDir if external storage is mounted.
 * Dragging above the button toggles willSend and the cancel hint. On release or cancel, it closes
 * the recording UI, stops the recorder and sends the file only if the hold lasted long enough.
 */
package com.elvavan.cnmeach.activity;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;

class ChatMainRecordTouchListener implements View.OnTouchListener {
    final ChatMain main;

    ChatMainRecordTouchListener(ChatMain main) {
        this.main = main;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each press starts out as a clip to send. Later move events can clear willSend.
            main.willSend = true;
            main.recordStartTime = System.currentTimeMillis();
            main.prepareRecord();
            main.stopPlayers();
            main.closeKeyboard();
            if (main.inputBar != null) {
                main.resetInputPanel();
            }
            // Both the show player and the plaza audio are stopped, so no playback overlaps the
            // recording.
            ShowVoicePlayer.getInstance().stopPlayback();
            ShowVoicePlayer.getInstance().clear();
            PlazaFragment.stopPlayingIfSet();
            // Without mounted storage the recorder is stopped at once and nothing is recorded.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    ToastUtil.getInstance().showCenterToast(main.getString(R.string.string_no_sd_memory_card));
                    main.stopRecording();
                    main.afterRecordStop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    main.audioDirFile = new File(App.audioDir);
                    // The audio directory is created on demand, because the recorder writes into
                    // it.
                    if (!main.audioDirFile.exists()) {
                        main.audioDirFile.mkdirs();
                    }
                    main.recordInterrupted = false;
                    main.startRecording(App.audioDir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A release while the record popup is not showing means the clip is not sent.
            if (!main.recordPopup.isShowing()) {
                main.willSend = false;
            }
            // Queued record and timer messages are dropped first, so they cannot act after
            // release.
            main.recordHandler.removeMessages(2);
            main.timerHandler.removeMessages(0);
            main.finishRecordUi();
            main.recordPopup.dismiss();
            // A cancelled recording skips stop, timing and sending altogether.
            if (!main.recordCancelled) {
                main.stopRecording();
                main.afterRecordStop();
                main.recordEndTime = System.currentTimeMillis();
                // Integer division truncates to whole seconds. Example: a 1999 ms hold gives 1,
                // which triggers the too-short toast; 2000 ms gives 2, which is sent.
                long recordDuration = (main.recordEndTime - main.recordStartTime) / 1000L;
                if (recordDuration > 1L) {
                    // Sending needs an existing recorded file and willSend still true after the
                    // last move event.
                    if (main.recorder != null && main.recorder.getFile() != null
                            && main.recorder.getFile().exists() && main.willSend) {
                        String recordFilePath = main.recorder.getFilePath();
                        // The duration sent comes from getRecordDuration, not from the hold time
                        // measured above.
                        long duration = main.getRecordDuration();
                        main.sendRecord(recordFilePath, duration);
                    }
                } else {
                    ToastUtil.getInstance().showCenterToast(main.getString(R.string.string_record_less_time));
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Dragging above the button marks the recording to be discarded
            float y = Float.valueOf(event.getY()).floatValue();
            // Event y is relative to this view, so any negative value means the finger is above
            // its top edge.
            if (y < 0.0F) {
                main.willSend = false;
                main.normalHintView.setVisibility(View.GONE);
                main.cancelHintView.setVisibility(View.VISIBLE);
            } else {
                main.willSend = true;
                main.normalHintView.setVisibility(View.VISIBLE);
                main.cancelHintView.setVisibility(View.GONE);
            }
        }
        // Returning false leaves the event to the view's own onTouchEvent as well.
        return false;
    }
}
