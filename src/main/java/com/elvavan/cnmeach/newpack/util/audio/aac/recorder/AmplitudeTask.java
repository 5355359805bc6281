package com.elvavan.cnmeach.newpack.util.audio.aac.recorder;

/**
 *
 * The amplitude task used for dispatch current total amplitude.
 *
 */
class AmplitudeTask implements Runnable {
    /**
     * Reports a level that is not read from the microphone. It climbs 2000 every 250 ms: 0, 2000 …
     * 32000, and the next step, 34000, resets to 0. It reschedules even with no callback.
     */
    final AacRecorder recorder;

    AmplitudeTask(AacRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        if (recorder.callback != null) {
            recorder.callback.onAmplitude(recorder.amplitudeLevel);

            recorder.amplitudeLevel += 2000;
            if (recorder.amplitudeLevel > 32768) {
                recorder.amplitudeLevel = 0;
            }
        }
        // Defer next execution by the amplitudeInterval.
        recorder.handler.postDelayed(this, 250);
    }
}
