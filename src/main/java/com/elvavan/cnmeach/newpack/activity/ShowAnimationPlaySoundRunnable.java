/*
 * When run, shows one image view, starts its animation and may play the sound resource given at
 * construction, at most once per pending request.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.util.BgmPrefs;
import com.elvavan.cnmeach.newpack.util.file.AlertMode;
import com.elvavan.cnmeach.newpack.util.file.RingAndVibratorController;

class ShowAnimationPlaySoundRunnable implements Runnable {
    ShowAnimationPlaySoundRunnable(final NewAnimationActivity activity, final ImageView view, final Animation animation, final int resId) {
        this.activity = activity;
        this.view = view;
        this.animation = animation;
        soundResId = resId;
    }

    public void run() {
        this.view.setVisibility(View.VISIBLE);
        this.view.startAnimation(this.animation);
        // The flag is cleared before the plaza audio, magic BGM and sound checks. A request
        // blocked by those checks is therefore dropped rather than retried.
        if (this.activity.soundPending) {
            this.activity.soundPending = false;
            if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm() && App.soundEnabled) {
                RingAndVibratorController.getInstance(this.activity).notifyAlertWithResource(AlertMode.SOUND_ONLY, this.soundResId);
            }
        }

    }

    final NewAnimationActivity activity;
    final Animation animation;
    final int soundResId;
    final ImageView view;
}
