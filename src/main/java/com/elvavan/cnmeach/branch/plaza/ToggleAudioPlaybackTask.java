/*
 * Updates the voice-intro views after playback changes, first refreshing whichever profile screen
 * is current. When playing, it shows the animated image and hides the button. When not playing, it
 * hides the image and shows the button with the plaza_icon_stop background.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.duimianduixiang.R;

class ToggleAudioPlaybackTask implements Runnable {
    final PlazaFragment owner;
    final boolean playing;

    ToggleAudioPlaybackTask(PlazaFragment owner, boolean playing) {
        this.owner = owner;
        this.playing = playing;
    }

    @Override
    public void run() {
        if (ActivityTracker.getInstance().isCurrentActivityNamed("NewPersonInfo")) {
            NewPersonInfo.instance.showEntranceEffect(App.Session);
        }

        if (ActivityTracker.getInstance().isCurrentActivityNamed("NewFriendInfo")) {
            NewFriendInfo.instance.bindFriend(NewFriendInfo.instance.user);
        }

        owner.initAudioViews();
        // The running animation is stopped in both cases, before the background may be swapped.
        owner.audioLoadingAnimation.stop();
        if (playing) {
            owner.audioLoadingImage.setBackgroundResource(R.anim.plaza_audio_loading);
            owner.audioLoadingImage.setVisibility(View.VISIBLE);
            // Read again so that start acts on the animation just set as background.
            owner.audioLoadingAnimation = (AnimationDrawable) owner.audioLoadingImage.getBackground();
            owner.audioLoadingAnimation.start();
            owner.voiceIntroButton.setVisibility(View.GONE);
        } else {
            ViewVisibility.hide(owner.audioLoadingImage);
            owner.voiceIntroButton.setVisibility(View.VISIBLE);
            owner.setVoiceButtonBackground(R.drawable.plaza_icon_stop);
        }

        // Last, the static playingItem, when set, updates its play state after the views above.
        if (PlazaFragment.playingItem != null)

            PlazaFragment.playingItem.updatePlayState();
    }
}
