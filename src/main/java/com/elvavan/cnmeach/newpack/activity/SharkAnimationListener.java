/*
 * Chains the egg shake animations and decides when the result appears. Each end alternates between
 * shark_two and shark_one, and frameIndex counts one full pair. After three pairs the listener
 * checks resultShown, which EggResultReceiver sets when the egg reply arrives. If the result is
 * there, it shows the egg image, calls showEggResult and plays the result sound. If not, it resets
 * frameIndex to 0 and starts no new animation.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.util.BgmPrefs;
import com.elvavan.cnmeach.newpack.util.file.AlertMode;
import com.elvavan.cnmeach.newpack.util.file.RingAndVibratorController;
import com.elvavan.cnmeach.newpack.util.player.MusicPlayer;
import com.elvavan.duimianduixiang.R;

class SharkAnimationListener extends AnimationListenerAdapter {

    final NewAnimationActivity activity;

    final ImageView view;

    SharkAnimationListener(NewAnimationActivity newanimationactivity, ImageView imageview) {
        super();
        activity = newanimationactivity;
        view = imageview;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // After three shakes the result is shown if it has arrived, otherwise shaking starts over.
        if (activity.frameIndex == 3) {
            if (activity.resultShown) {
                // Without a loaded egg bitmap, the flash_16 drawable is shown instead.
                if(activity.eggBitmap != null) {
                    view.setImageBitmap(activity.eggBitmap);
                } else {
                    view.setImageResource(R.drawable.flash_16);
                }

                activity.showEggResult();

                // An empty or null resultSoundPath selects the bundled egg02 sound under the usual
                // sound conditions.
                if(TextUtils.isEmpty(activity.resultSoundPath)) {
                    if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm() && App.soundEnabled) {
                        RingAndVibratorController.getInstance(activity).notifyAlertWithResource(AlertMode.SOUND_ONLY, R.raw.egg02);
                    }
                } else {
                    // The custom result sound replaces animationHelper, and SharkAudioCallback
                    // plays egg02 if playback fails.
                    activity.animationHelper = new MusicPlayer(activity, activity.resultSoundPath, new SharkAudioCallback(this));
                    activity.animationHelper.play();
                }
            } else {
                activity.frameIndex = 0;
            }
        } else {
            Animation animation1 = null;
            // frameIndex rises only on the shark_one branch, so each increment covers two
            // animations. Starting from 0, six ends bring it to 3, and the seventh end checks the
            // result.
            if (activity.isFirstShake) {
                activity.isFirstShake = false;
                animation1 = AnimationUtils.loadAnimation(activity, R.anim.shark_two);
            } else {
                activity.isFirstShake = true;
                animation1 = AnimationUtils.loadAnimation(activity, R.anim.shark_one);
                activity.frameIndex = activity.frameIndex+1;
            }

            // The next animation reports to activity.sharkListener, which receives the next end of
            // the chain.
            animation1.setAnimationListener(activity.sharkListener);
            view.startAnimation(animation1);
        }
    }
}
