/*
 * Handles a tap on the egg. The first tap broadcasts a request for the egg's result, and every tap
 * swings the hammer and plays a hit sound. EggResultReceiver receives the reply to that broadcast.
 * When the hammer animation ends, HammerAnimationEndListener starts the egg shake. The sound is
 * either a custom file played by MusicPlayer, with HammerAudioCallback as the fallback on errors,
 * or the bundled egg01 sound.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.util.BgmPrefs;
import com.elvavan.cnmeach.newpack.util.file.AlertMode;
import com.elvavan.cnmeach.newpack.util.file.RingAndVibratorController;
import com.elvavan.cnmeach.newpack.util.player.MusicPlayer;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

class HammerClickListener implements View.OnClickListener {

    final NewAnimationActivity activity;

    HammerClickListener(NewAnimationActivity newanimationactivity) {
        super();
        activity = newanimationactivity;
    }

    @Override
    public void onClick(View view) {
        // The egg result is requested only once.
        if (!activity.eggClicked) {
            // The flag is set before sending, so later taps only replay the hammer and sound and
            // never send a second request.
            activity.eggClicked = true;
            Intent intent = new Intent(NotifyActions.actionRequestGoldegg);
            intent.putExtra("id", activity.eggInfo.getId());
            activity.sendBroadcast(intent);
        }

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.hammer_animation);
        animation.setAnimationListener(new HammerAnimationEndListener(this));

        activity.hammerView.setVisibility(View.VISIBLE);
        activity.hammerView.startAnimation(animation);

        // An empty or null hitSoundPath selects the bundled sound.
        if(TextUtils.isEmpty(activity.hitSoundPath)) {
            if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm() && App.soundEnabled) {
                RingAndVibratorController.getInstance(activity).notifyAlertWithResource(AlertMode.SOUND_ONLY, R.raw.egg01);
            }
        } else {
            // Each tap with a custom path builds a new player and stores it in animationHelper,
            // replacing the previous one.
            activity.animationHelper = new MusicPlayer(activity, activity.hitSoundPath, new HammerAudioCallback(this));
            activity.animationHelper.play();
        }
    }
}
