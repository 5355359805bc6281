package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.common.http.download.AudioError;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;

// Helper to handle audio player callbacks
class KgeAudioCallback implements com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback {
    final KgeHomeActivity activity;

    KgeAudioCallback(KgeHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * A playback error clears the playing flag and returns the personal row to state 0.
     */
    @Override
    public void onPlayError() {
        activity.setAudioPlaying(false);
        activity.setPersonalAudioState(0);
    }

    @Override
    public void onPlayStart() {
        activity.setPersonalAudioState(2);
    }

    @Override
    public void onProgress(int position) {
        // The adapter shows this time in place of the duration while the row is in state 2 or 3.
        activity.personalPlayTime = TimeFormatUtils.formatVoiceShort(position);
        activity.setPersonalAudioState(2);
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onPlayCompletion() {
        activity.setPersonalAudioState(0);
    }

    @Override
    public void onPlayPause() {
        activity.setPersonalAudioState(3);
    }

    @Override
    public void onLoadError() {
        activity.setPersonalAudioState(1);
    }

    @Override
    public void onGrabSuccess(String id) {
    }

    /**
     * The state is reset before the download error is handled.
     */
    @Override
    public void onError(AudioError error) {
        activity.setAudioPlaying(false);
        activity.setPersonalAudioState(0);
        activity.handleDownloadError(error);
    }
}
