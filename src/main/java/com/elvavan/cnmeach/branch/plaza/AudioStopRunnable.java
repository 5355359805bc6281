/*
 * Runs after plaza audio loading ends: it refreshes whichever profile screen is on top, resets the
 * fragment's audio views and puts the voice intro button back in view.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.duimianduixiang.R;

class AudioStopRunnable implements Runnable {
    final PlazaFragment plaza;

    AudioStopRunnable(PlazaFragment plaza) {
        this.plaza = plaza;
    }

    @Override
    public void run() {
        // The activity checks are separate, and the fragment resets below run no matter which
        // screen is on top.
        if (ActivityTracker.getInstance().isCurrentActivityNamed("NewPersonInfo")) {
            NewPersonInfo.instance.showEntranceEffect(App.Session);
        }
        if (ActivityTracker.getInstance().isCurrentActivityNamed("NewFriendInfo")) {
            NewFriendInfo.instance.bindFriend(NewFriendInfo.instance.user);
        }
        this.plaza.initAudioViews();
        // The old animation is stopped before its background is replaced, so it is not left
        // running on a drawable that is no longer shown.
        this.plaza.audioLoadingAnimation.stop();
        this.plaza.audioLoadingImage.setBackgroundResource(R.anim.audio_load_animotion);
        this.plaza.audioLoadingImage.setVisibility(View.GONE);
        // setBackgroundResource installs a new drawable, so audioLoadingAnimation is read again
        // here; otherwise later start or stop calls would act on the old drawable.
        this.plaza.audioLoadingAnimation = (AnimationDrawable) this.plaza.audioLoadingImage.getBackground();
        this.plaza.voiceIntroButton.setVisibility(View.VISIBLE);
        this.plaza.setVoiceButtonBackground(R.drawable.plaza_icon_playing);
    }
}
