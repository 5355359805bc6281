/*
 * Handles MediaRecorder info events by stopping the recording on any event.
 */
package com.elvavan.cnmeach.newpack.util.recorder;

import android.media.MediaRecorder;

class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    final AudioRecorder recorder;

    RecorderInfoListener(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        recorder.stopRecording();
        // Only the max-duration event is forwarded, as onMaxDuration, which arrives after onStop2
        // when the stop succeeded.
        switch (what) {
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
                if (recorder.callback != null) {
                    recorder.callback.onMaxDuration();
                }
                break;
            default:
                break;
        }
    }
}
