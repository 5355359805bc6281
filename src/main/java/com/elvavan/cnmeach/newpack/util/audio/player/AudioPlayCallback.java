package com.elvavan.cnmeach.newpack.util.audio.player;

import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;

/**
 * Adds download-stage events to the player events; onPositionChanged carries the download's progress,
 * and onLoadError is raised while the download buffers.
 */
public interface AudioPlayCallback extends PlayerCallback {
    void onPositionChanged(int duration);

    void onGrabSuccess(String path);

    void onError(AudioError errorType);

    void onLoadError();
}
