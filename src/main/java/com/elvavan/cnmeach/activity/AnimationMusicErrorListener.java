/*
 * Stops and releases the activity's music player when playback fails, then clears the shared
 * player field so later code sees no player.
 */
package com.elvavan.cnmeach.activity;

import android.media.MediaPlayer;

class AnimationMusicErrorListener implements MediaPlayer.OnErrorListener {

    final AnimationActivity activity;

    AnimationMusicErrorListener(AnimationActivity animationActivity) {
        this.activity = animationActivity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (activity.player != null) {
            activity.player.stop();
            activity.player.release();
            activity.player = null;
        }
        // Returning false reports the error as unhandled, so MediaPlayer goes on to call its
        // completion listener.
        return false;
    }
}
