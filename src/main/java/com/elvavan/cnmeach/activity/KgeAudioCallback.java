/*
 * Maps audio player events to history row states on KgeHomeActivity. Start and progress set state
 * 2, pause sets 3, a load error sets 1, and completion and both error callbacks set 0. Only
 * onPlayError and onError clear the playing flag, and onError also shows the error to the user.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;

// Helper to handle audio player callbacks
class KgeAudioCallback implements com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback {
    final KgeHomeActivity activity;

    KgeAudioCallback(KgeHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * A playback error clears the playing flag and returns the history row to state 0.
     */
    @Override
    public void onPlayError() {
        activity.setHistoryPlaying(false);
        activity.updateHistoryItemState(0);
    }

    @Override
    public void onPlayStart() {
        activity.updateHistoryItemState(2);
    }

    @Override
    public void onProgress(int position) {
        // The progress text is set before the state update, so it is already current when the row
        // is refreshed with state 2.
        activity.historyProgressText = TimeFormatUtils.formatVoiceShort(position);
        activity.updateHistoryItemState(2);
    }

    /**
     * Position changes are ignored here; the time text changes only through onProgress.
     */
    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onPlayCompletion() {
        activity.updateHistoryItemState(0);
    }

    @Override
    public void onPlayPause() {
        activity.updateHistoryItemState(3);
    }

    @Override
    public void onLoadError() {
        activity.updateHistoryItemState(1);
    }

    @Override
    public void onGrabSuccess(String id) {
    }

    @Override
    public void onError(AudioError error) {
        activity.setHistoryPlaying(false);
        activity.updateHistoryItemState(0);
        activity.showAudioError(error);
    }
}
