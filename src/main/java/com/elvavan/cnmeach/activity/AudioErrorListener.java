/*
 * Clears NewFriendInfo's voice-intro playback when MediaPlayer reports an error, with the same
 * teardown as on completion but without resuming background music.
 */
package com.elvavan.cnmeach.activity;

import android.media.MediaPlayer;

class AudioErrorListener implements MediaPlayer.OnErrorListener {
    final NewFriendInfo activity;

    AudioErrorListener(NewFriendInfo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        try {
            activity.playState = 0;
            activity.refreshVoiceIntro();
            activity.progressWheel.setProgress(0);
            activity.mediaPlayer.reset();
            activity.mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning false reports the error as not handled, so MediaPlayer goes on to call its
        // completion listener if one is set.
        return false;
    }
}
