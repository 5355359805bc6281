/*
 * Shows the playing animation in place of the voice button, using the same image view as the
 * loading state.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class ShowAudioPlayingTask implements Runnable {
    final PlazaFragment owner;

    ShowAudioPlayingTask(PlazaFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.initAudioViews();
        owner.voiceIntroButton.setVisibility(View.GONE);
        owner.audioLoadingAnimation.stop();
        owner.audioLoadingImage.setBackgroundResource(R.anim.plaza_audio_loading);
        owner.audioLoadingImage.setVisibility(View.VISIBLE);
        // Read again after setBackgroundResource, so start runs on the newly set animation rather
        // than the stopped one.
        owner.audioLoadingAnimation = (AnimationDrawable) owner.audioLoadingImage.getBackground();
        owner.audioLoadingAnimation.start();
    }
}
