/*
 * Returns the voice-intro views to idle. It first refreshes whichever of the two profile screens
 * is current. It then stops the loading animation, sets a new animation as the image background,
 * hides the image and shows the voice button again.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.duimianduixiang.R;

class ResetAudioStateTask implements Runnable {
    final PlazaFragment owner;

    ResetAudioStateTask(PlazaFragment owner) {
        this.owner = owner;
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
        owner.audioLoadingAnimation.stop();
        owner.audioLoadingImage.setBackgroundResource(R.anim.audio_load_animotion);
        owner.audioLoadingImage.setVisibility(View.GONE);
        // The background was just replaced, so audioLoadingAnimation is read again. The old
        // drawable is no longer the one attached to the image.
        owner.audioLoadingAnimation = (AnimationDrawable) owner.audioLoadingImage.getBackground();
        owner.voiceIntroButton.setBackgroundResource(R.drawable.plaza_icon_sonic_3);
        owner.voiceIntroButton.setVisibility(View.VISIBLE);
    }
}
