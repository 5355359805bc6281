/*
 * Handles completion for path sources: unless looping is set, it releases the player and reports
 * onPlayCompletion, so the next play reloads the file.
 */
package com.elvavan.cnmeach.newpack.util.player;

import android.media.MediaPlayer;

class PathCompletionListener implements MediaPlayer.OnCompletionListener {
    final MusicPlayer player;

    PathCompletionListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (!player.looping) {
            player.stopAndRelease();
            if (player.callback != null)
                player.callback.onPlayCompletion();
        }
    }
}
