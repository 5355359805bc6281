package net.calnovan;

import android.media.MediaPlayer;

/**
 * Releases the notification sound's player when it fails; the error is handled here.
 */
class SoundErrorListener implements MediaPlayer.OnErrorListener {
    final LooveeService service;

    SoundErrorListener(LooveeService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        player.release();
        if (service.mediaPlayer == player) {
            service.mediaPlayer = null;
        }
        return true;
    }
}
