/*
 * Forwards audio player events to the plaza fragment and to the static PlazaFragment.playingItem.
 * Completion, an item change and errors mark the item stopped, pause marks it paused and start
 * marks it started. Each of these checks for null first, because no item may be playing.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.os.Message;

import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.model.AudioEventListener;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;

class PlazaCallbackAdapter implements AudioEventListener {
    final PlazaFragment plaza;

    PlazaCallbackAdapter(PlazaFragment plaza) {
        this.plaza = plaza;
    }

    @Override
    public void onItemChanged(AudioError error) {
        if (PlazaFragment.playingItem != null) {
            PlazaFragment.playingItem.onStopped();
        }
        this.plaza.refreshOnMessage((Message) null);
    }

    @Override
    public void onMessage(String s) {
        if (PlazaFragment.playingItem != null) {
            PlazaFragment.playingItem.onMessageReceived();
        }
    }

    @Override
    public void onPlayCompletion() {
        if (PlazaFragment.playingItem != null) {
            PlazaFragment.playingItem.onStopped();
        }
        this.plaza.refreshOnMessage((Message) null);
        ViewVisibility.hide(this.plaza.playerView);
        this.plaza.initAudioViews();
        PlazaFragment.playingItem = null;
        PlazaFragment.currentAudioId = null;
    }

    @Override
    public void onPlayError() {
        if (PlazaFragment.playingItem != null) {
            PlazaFragment.playingItem.onStopped();
        }
        this.plaza.refreshOnMessage((Message) null);
    }

    @Override
    public void onPlayPause() {
        if (PlazaFragment.playingItem != null) {
            PlazaFragment.playingItem.onPaused();
        }
        this.plaza.onStateChanged();
    }

    @Override
    public void onPlayStart() {
        // The user-hidden flag is cleared before the item is notified that playback started.
        this.plaza.setHiddenByUser(false);
        if (PlazaFragment.playingItem != null) {
            PlazaFragment.playingItem.onStarted();
        }
    }

    @Override
    public void onPrepared() {
        this.plaza.showAudioLoading();
    }

    @Override
    public void onProgress(int i) {
        this.plaza.updateTweetText(i);
    }

    @Override
    public void onProgress2(int i) {
    }
}
