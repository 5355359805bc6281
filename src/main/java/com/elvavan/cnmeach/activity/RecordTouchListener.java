/*
 * Drives hold-to-talk voice recording in the wedding hall from touches on the record button. A
 * press stops other audio, checks external storage and starts the recorder, the popup and volume
 * updates. Dragging above the button's top edge switches between send and cancel. A release stops
 * recording and broadcasts the file if it was long enough and not cancelled, then resumes whatever
 * audio was playing. All state lives in fields of the hall, which it shares with the hall's
 * handlers.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.audio.VoicePlayback;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

class RecordTouchListener implements View.OnTouchListener {
    final WeddingHallActivity hall;

    RecordTouchListener(WeddingHallActivity hall) {
        this.hall = hall;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each press starts in send mode; a later upward drag can clear it.
            hall.sendOnRelease = true;
            hall.recordStartTime = System.currentTimeMillis();
            hall.prepareRecordView();
            hall.showRecordDialog();
            VoicePlayback.stopAll();
            ShowVoicePlayer.getInstance().stopPlayback();
            ShowVoicePlayer.getInstance().clear();
            try {
                // Without mounted external storage, a toast is shown and finishRecord is called
                // instead of starting the recorder.
                if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    ToastUtil.getInstance().showCenterToast(hall.getString(R.string.string_no_sd_memory_card));
                    hall.finishRecord();
                } else {
                    hall.recordStopped = false;
                    hall.startRecord(App.audioDir);
                    // wasPlayingBeforeRecord is only ever set to true in this listener, never
                    // cleared, so any later release can read it as true.
                    if(hall.voicePlayer != null) {
                        if(hall.voicePlayer.isPlaying()) {
                            hall.wasPlayingBeforeRecord = true;
                        }
                    }
                    hall.onRecordStarted();
                    hall.showRecordPopup();
                    hall.startVolumeUpdates();
                }
            } catch(Exception e) {
                // A failure while starting is printed and swallowed, so the release branch still
                // runs its stop steps.
                e.printStackTrace();
            }
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Pending message 2 on recordHandler and message 0 on volumeHandler are dropped, so
            // neither runs after the stop.
            hall.recordHandler.removeMessages(2);
            hall.volumeHandler.removeMessages(0);
            hall.voiceRecorder.stopRecording();
            hall.recordPopup.dismiss();
            if(!hall.recordCanceled) {
                hall.finishRecord();
                hall.recordEndTime = System.currentTimeMillis();
                // The time is whole seconds by integer division. A 1999 ms hold gives 1, which is
                // not more than 1, so the too-short toast shows; 2000 ms gives 2 and passes.
                if((hall.recordEndTime - hall.recordStartTime) / 1000 > 1) {
                    if(hall.voiceRecorder != null && hall.voiceRecorder.getFile().exists()) {
                        // sendOnRelease is false when the last move left the finger above the
                        // button, and then nothing is sent.
                        if(hall.sendOnRelease) {
                            Intent intent = new Intent(NotifyActions.actionRequestSetVoiceFileScore);
                            intent.putExtra("fileUrl", hall.voiceRecorder.getFilePath());
                            intent.putExtra("fileName", System.currentTimeMillis() * 2 + "");
                            intent.putExtra("viewId", hall.voiceRecorder.getFilePath());
                            intent.putExtra("len", hall.getRecordLength());
                            intent.putExtra("isNeedScore", false);
                            hall.sendBroadcast(intent);
                        }
                    }
                } else {
                    ToastUtil.getInstance().showCenterToast(hall.getString(R.string.string_record_less_time));
                }
            }
            // When resumeVoiceOnly is unset, weddingState decides what resumes. States 0 and 7
            // resume the voice player, as the else branch does. States 1 to 6 resume the shared
            // current player, or start wedding music if there is none. Any other state resumes
            // nothing.
            if(!App.resumeVoiceOnly) {
                switch(hall.weddingState) {
                case 0:
                case 7:
                    if(hall.wasPlayingBeforeRecord) {
                        // Flips the play toggle before resuming; for example, false becomes true.
                        hall.playToggleState = (hall.playToggleState) ? false : true;
                        if(hall.voicePlayer == null) {
                            hall.createVoicePlayer(hall.weddingInfo.getVoiceSource());
                        }
                        hall.voicePlayer.resumePlay();
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    if(WeddingHallActivity.currentPlayer != null) {
                        WeddingHallActivity.currentPlayer.resume();
                    } else {
                        hall.playWeddingMusic();
                    }
                    break;
                }
            } else {
                if(hall.wasPlayingBeforeRecord) {
                    hall.playToggleState = (hall.playToggleState) ? false : true;
                    if(hall.voicePlayer == null) {
                        hall.createVoicePlayer(hall.weddingInfo.getVoiceSource());
                    }
                    hall.voicePlayer.resumePlay();
                }
            }

        } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            Float move[] = new Float[3];
            // getY is relative to the touched view, so a negative value means the finger is above
            // its top edge.
            move[0] = Float.valueOf(event.getY());
            // Moving the finger above the button cancels sending
            if(move[0].floatValue() < 0) {
                hall.sendOnRelease = false;
                hall.recordingHint.setVisibility(View.GONE);
                hall.cancelHint.setVisibility(View.VISIBLE);
            } else {
                hall.sendOnRelease = true;
                hall.recordingHint.setVisibility(View.VISIBLE);
                hall.cancelHint.setVisibility(View.GONE);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent also runs;
        // later MOVE and UP events arrive only if the view consumed the DOWN.
        return false;
    }
}
