/*
 * PlayerCallback in which all five methods are empty, for callers that must supply a callback yet
 * ignore completion, progress, start, pause and error events.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;

final class NoOpCallbackListener implements PlayerCallback {
    @Override
    public void onPlayCompletion() {
    }
    
    @Override
    public void onProgress(int progress) {
    }
    
    @Override
    public void onPlayStart() {
    }
    
    @Override
    public void onPlayPause() {
    }
    
    @Override
    public void onPlayError() {
    }
}
