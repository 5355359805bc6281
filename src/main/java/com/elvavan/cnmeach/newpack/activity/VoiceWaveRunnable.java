/*
 * Same three-step cycle as VoiceWaveAltRunnable, but in the order circle1, circle2, circle3, on
 * the same activity.counter and handler. Counter 0 hides circles 2 and 3 and shows circle1, 1 adds
 * circle2, and 2 adds circle3. The delay is 400 ms after steps 0 and 1 and 500 ms after step 2,
 * when the counter wraps back to 0.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class VoiceWaveRunnable implements Runnable {
    final NewPlazaAudioRecordActivity activity;

    VoiceWaveRunnable(NewPlazaAudioRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (activity.counter) {
            case 0: {
                activity.circle2.setVisibility(View.GONE);
                activity.circle3.setVisibility(View.GONE);
                activity.circle1.setVisibility(View.VISIBLE);
            }
            break;

            case 1: {
                activity.circle2.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                activity.circle3.setVisibility(View.VISIBLE);
            }
            break;

        }
        activity.counter++;
        if (activity.counter > 2) {
            activity.counter = 0;
            activity.handler.postDelayed(this, 500);
        } else {
            activity.handler.postDelayed(this, 400);
        }
    }
}
