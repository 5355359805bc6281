/*
 * Events MusicPlayer reports; onProgress receives its per-second position counter.
 */
package com.elvavan.cnmeach.newpack.util.player;

public interface PlayerCallback {
    void onPlayStart();
    void onPlayPause();
    void onPlayError();
    void onProgress(int seconds);
    void onPlayCompletion();
}
