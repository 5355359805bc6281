/*
 * Handles MediaPlayer errors for path sources by releasing the owning MusicPlayer's player and
 * reporting onPlayError, returning false to MediaPlayer.
 */
package com.elvavan.cnmeach.newpack.util.player;

import android.media.MediaPlayer;

class PathErrorListener implements MediaPlayer.OnErrorListener {
    final MusicPlayer player;

    PathErrorListener(MusicPlayer player) {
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
