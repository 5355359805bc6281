/*
 * Reports the recorder's peak amplitude to the callback every 250 ms and reposts itself.
 * MediaRecorder.getMaxAmplitude returns the peak since its previous call, so each value covers one
 * interval.
 */
package com.elvavan.cnmeach.newpack.util.recorder;

class AmplitudeTask implements Runnable {
    final AudioRecorder recorder;

    AmplitudeTask(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        if (recorder.callback != null && recorder.recorder != null) {
            int amplitude = recorder.recorder.getMaxAmplitude();
            recorder.callback.onAmplitude(amplitude);
        }
        recorder.handler.postDelayed(this, 250L);
    }
}
