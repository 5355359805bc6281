/*
 * Handles MediaPlayer playback completion for an AnimationActivity with an empty callback, so
 * reaching the end of playback has no effect here.
 */
package com.elvavan.cnmeach.activity;

import android.media.MediaPlayer;

class AnimationCompletionListener implements MediaPlayer.OnCompletionListener {
    final AnimationActivity activity;

    AnimationCompletionListener(AnimationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
