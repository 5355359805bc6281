package com.elvavan.cnmeach.newpack.util.audio.aac.recorder;

/**
 * Runs once a second on the handler. It stops the recorder when elapsedSeconds * 1000 equals
 * maxDurationMillis, so 30000 stops on tick 30. Otherwise it counts up and reschedules until
 * stopRecording removes it.
 */
class RecordTimerTask implements Runnable {
    final AacRecorder recorder;

    RecordTimerTask(AacRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        // Report the elapsed seconds.
        if (recorder.callback != null) {
            recorder.callback.onTick(recorder.elapsedSeconds);
        }
        // Check if max duration has been reached.
        if (recorder.elapsedSeconds * 1000 == recorder.maxDurationMillis) {
            if (recorder.callback != null) {
                recorder.callback.onMaxDuration();
            }
            recorder.stop();
        } else {
            recorder.elapsedSeconds++;
            // Defer next execution by timerInterval
            recorder.handler.postDelayed(this, 1000);
        }
    }
}
