/*
 * Frees a MediaPlayer when playback ends and clears the service's reference to it.
 */
package net.calnovan;

import android.media.MediaPlayer;

/**
 * Releases the notification sound's player once it has played.
 */
class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final LooveeService service;

    SoundCompletionListener(LooveeService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
        // Checked by identity, so a newer player already stored on the service is left in place.
        if (service.mediaPlayer == player) {
            service.mediaPlayer = null;
        }
    }
}
