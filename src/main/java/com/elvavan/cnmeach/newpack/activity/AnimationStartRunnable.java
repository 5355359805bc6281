/*
 * Runnable that makes an image view visible and starts the given rise animation on it. On a run
 * while the activity's triggerEnabled flag is set, it clears that flag and may play a short sound.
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
import com.elvavan.duimianduixiang.R;

class AnimationStartRunnable implements Runnable {
    final NewAnimationActivity activity;
    final ImageView view;
    final Animation riseAnimation;

    AnimationStartRunnable(NewAnimationActivity newAnimationActivity, ImageView imageView, Animation animation) {
        this.activity = newAnimationActivity;
        this.view = imageView;
        this.riseAnimation = animation;
    }

    @Override
    public void run() {
        this.view.setVisibility(View.VISIBLE);
        this.view.startAnimation(this.riseAnimation);
        // The sound is played only on the first trigger
        if (this.activity.triggerEnabled) {
            // Clearing this shared flag also makes FollowClickListener ignore any later taps.
            this.activity.triggerEnabled = false;
            // The sound plays only when no plaza audio is playing, the plaza magic
            // background-music preference is on and app sound is enabled; the flag stays cleared
            // even when these conditions suppress it.
            if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm() && App.soundEnabled) {
                RingAndVibratorController.getInstance(this.activity).notifyAlertWithResource(AlertMode.SOUND_ONLY, R.raw.like);
            }
        }
    }
}
