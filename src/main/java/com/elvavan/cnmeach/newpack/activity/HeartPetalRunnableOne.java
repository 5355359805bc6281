/*
 * When run, starts a heart rain on the activity and may play the petal sound. It shares the
 * activity's soundPending flag with the other runnables in this package that read it.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.util.BgmPrefs;
import com.elvavan.cnmeach.newpack.util.file.AlertMode;
import com.elvavan.cnmeach.newpack.util.file.RingAndVibratorController;
import com.elvavan.duimianduixiang.R;

/**
 * Passes 30 and the heart_02 drawable to showRainAlt.
 */
class HeartPetalRunnableOne implements Runnable {
    HeartPetalRunnableOne(NewAnimationActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.showRainAlt(30, R.drawable.heart_02);
        // The flag is cleared even when the sound is skipped (plaza audio playing, magic BGM off
        // or sound disabled). A later run therefore stays silent until soundPending is set again.
        if (this.activity.soundPending) {
            if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm() && App.soundEnabled) {
                RingAndVibratorController.getInstance(this.activity).notifyAlertWithResource(AlertMode.SOUND_ONLY, R.raw.petalvoice);
            }
            this.activity.soundPending = false;
        }

    }

    final NewAnimationActivity activity;
}
