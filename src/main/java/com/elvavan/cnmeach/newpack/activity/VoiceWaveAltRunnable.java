/*
 * Animates three circles on NewPlazaAudioRecordActivity in the order circle3, circle2, circle1,
 * using the shared activity.counter and reposting itself on activity.handler each time it runs.
 * Counter 0 shows only circle3, 1 adds circle2, and 2 adds circle1 and wraps to 0. Steps are 400
 * ms apart with 500 ms after the last, about 1.3 s per cycle.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class VoiceWaveAltRunnable implements Runnable {
    final NewPlazaAudioRecordActivity activity;

    VoiceWaveAltRunnable(NewPlazaAudioRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (activity.counter) {
            case 0: {
                activity.circle2.setVisibility(View.GONE);
                activity.circle3.setVisibility(View.VISIBLE);
                activity.circle1.setVisibility(View.GONE);
            }
            break;

            case 1: {
                activity.circle2.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                activity.circle1.setVisibility(View.VISIBLE);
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
