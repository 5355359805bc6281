/*
 * Frees the controller's shared player when playback of a chosen ring resource ends. It stops,
 * releases and nulls the player so the next alert starts from a fresh one.
 */
package com.elvavan.cnmeach.newpack.util.file;

import android.media.MediaPlayer;

class ResourceRingCompletionListener implements MediaPlayer.OnCompletionListener {
    final RingAndVibratorController controller;

    ResourceRingCompletionListener(RingAndVibratorController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        if (controller.player != null) {
            controller.player.stop();
            controller.player.release();
            controller.player = null;
        }
    }
}
