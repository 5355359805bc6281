/*
 * Handles completion for URI sources: unless looping is set, it releases the player and reports
 * onPlayCompletion, so the next play reloads the URI.
 */
package com.elvavan.cnmeach.newpack.util.player;

import android.media.MediaPlayer;

class UriCompletionListener implements MediaPlayer.OnCompletionListener {

    final MusicPlayer player;

    UriCompletionListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (!player.looping) {
            player.stopAndRelease();
            if (player.callback != null) {
                player.callback.onPlayCompletion();
            }
        }
    }
}
