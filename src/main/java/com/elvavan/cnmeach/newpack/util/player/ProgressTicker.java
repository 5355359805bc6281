/*
 * Reports MusicPlayer.position to the callback once per second, then decrements it when countDown
 * is set and increments it otherwise.
 */
package com.elvavan.cnmeach.newpack.util.player;

class ProgressTicker implements Runnable {

    final MusicPlayer player;

    ProgressTicker(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        if (player.callback != null && player.player != null) {
            player.callback.onProgress(player.position);
            if (player.countDown) {
                player.position--;
            } else {
                player.position++;
            }
        }
        // Reposts itself even when there is no player or callback, so it keeps running until
        // removeCallbacks cancels it.
        player.handler.postDelayed(this, 1000L);
    }
}
