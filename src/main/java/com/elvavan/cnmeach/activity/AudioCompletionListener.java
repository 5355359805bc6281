/*
 * Ends a voice-intro playback on NewFriendInfo: clears the play state, redraws the intro, zeroes
 * the progress wheel, frees the activity's MediaPlayer and resumes background music.
 */
package com.elvavan.cnmeach.activity;

import android.media.MediaPlayer;

import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final NewFriendInfo activity;

    AudioCompletionListener(NewFriendInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // An exception at any step is printed and swallowed, and the steps after it are skipped,
        // so background music resumes only when every earlier step succeeds.
        try {
            activity.playState = 0;
            activity.refreshVoiceIntro();
            activity.progressWheel.setProgress(0);
            // After reset and release, this player instance is finished; the activity needs a new
            // player to play again.
            activity.mediaPlayer.reset();
            activity.mediaPlayer.release();
            AnimationEffects.resumeBgm();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
