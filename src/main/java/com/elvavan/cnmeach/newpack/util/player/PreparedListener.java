/*
 * Prepared handler for path sources that clears MusicPlayer.notReady, the flag that gates start,
 * pause, resume and isPlaying.
 */
package com.elvavan.cnmeach.newpack.util.player;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final MusicPlayer player;

    PreparedListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        player.notReady = false;
    }
}
