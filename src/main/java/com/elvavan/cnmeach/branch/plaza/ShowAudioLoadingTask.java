/*
 * Switches the voice-intro area to its loading state. After initAudioViews, it shows the image and
 * starts its animation, then hides the voice button.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

class ShowAudioLoadingTask implements Runnable {
    final PlazaFragment owner;

    ShowAudioLoadingTask(PlazaFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.initAudioViews();
        owner.audioLoadingImage.setVisibility(View.VISIBLE);
        owner.audioLoadingAnimation.start();
        owner.voiceIntroButton.setVisibility(View.GONE);
    }
}
