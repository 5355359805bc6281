/*
 * Frees the controller's shared player when default-ring playback fails, in the same way as on
 * completion.
 */
package com.elvavan.cnmeach.newpack.util.file;

import android.media.MediaPlayer;

class DefaultRingErrorListener implements MediaPlayer.OnErrorListener {
    final RingAndVibratorController controller;

    DefaultRingErrorListener(RingAndVibratorController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        if (controller.player != null) {
            controller.player.stop();
            controller.player.release();
            controller.player = null;
        }
        // Returning false reports the error as unhandled, so MediaPlayer then calls the completion
        // listener, which finds the player already null.
        return false;
    }
}
