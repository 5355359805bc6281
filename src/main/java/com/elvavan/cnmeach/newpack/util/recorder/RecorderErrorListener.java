/*
 * Handles MediaRecorder error events: stopRecording stops and releases the recording, then the
 * unknown-error kind is reported, after onStop2 if the stop succeeded.
 */
package com.elvavan.cnmeach.newpack.util.recorder;

import android.media.MediaRecorder;

class RecorderErrorListener implements MediaRecorder.OnErrorListener {

    final AudioRecorder recorder;

    RecorderErrorListener(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onError(MediaRecorder mediaRecorder, int what, int extra) {
        recorder.stopRecording();
        if (recorder.callback != null) {
            recorder.callback.onRecordError(RecordError.AL_AUDIO_RECORD_TYPE_ERROR_UNKONW);
        }
    }
}
