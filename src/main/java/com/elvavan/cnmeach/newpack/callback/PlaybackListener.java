/*
 * Callbacks for a load failure and for playback stopping.
 */
package com.elvavan.cnmeach.newpack.callback;

public interface PlaybackListener {
    public void onLoadError();

    public void onPlayStop();
}
