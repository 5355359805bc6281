/*
 * Handles MediaPlayer errors for URI sources by releasing the owning MusicPlayer's player and then
 * reporting onPlayError, if a callback is set.
 */
package com.elvavan.cnmeach.newpack.util.player;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final MusicPlayer player;

    ErrorListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        player.stopAndRelease();
        if (player.callback != null) {
            player.callback.onPlayError();
        }
        return false;
    }
}
