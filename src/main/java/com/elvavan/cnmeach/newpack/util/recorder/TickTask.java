/*
 * Reports tickCount to the callback once per second, then increments it and reposts itself until
 * AudioRecorder cancels it; the count advances even with no callback.
 */
package com.elvavan.cnmeach.newpack.util.recorder;

class TickTask implements Runnable {

    final AudioRecorder recorder;

    TickTask(AudioRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        if (recorder.callback != null && recorder.recorder != null) {
            recorder.callback.onTick(recorder.tickCount);
        }
        recorder.tickCount++;
        recorder.handler.postDelayed(this, 1000L);
    }
}
