/*
 * Updates a PlazaSweetListItem's audio controls when nothing is playing or the current tweet has
 * this item's audio URL. Depending on showLoading, it either starts a fresh loading animation in
 * place of the voice button or shows the stop icon.
 */
package com.elvavan.cnmeach.view;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.duimianduixiang.R;

class SweetItemAudioAnimationTask implements Runnable {
    final PlazaSweetListItem item;

    SweetItemAudioAnimationTask(PlazaSweetListItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        if (PlazaFragment.playingItem == null || PlazaFragment.currentTweet == null || PlazaFragment.currentTweet.getAudioUrl().equals(item.tweet.getAudioUrl())) {
            // The old animation is stopped first because a new AnimationDrawable replaces it
            // below.
            item.loadingAnimation.stop();
            if (item.showLoading) {
                item.loadingView.setBackgroundResource(R.anim.plaza_audio_loading);
                item.loadingView.setVisibility(View.VISIBLE);
                // Read again after setBackgroundResource, which installs a new drawable; the
                // resource must be an animation-list for this cast to hold.
                item.loadingAnimation = (AnimationDrawable) item.loadingView.getBackground();
                item.loadingAnimation.start();
                item.voiceButton.setVisibility(View.GONE);
            } else {
                item.setVoiceIcon(R.drawable.plaza_icon_stop);
            }
        }
    }
}
