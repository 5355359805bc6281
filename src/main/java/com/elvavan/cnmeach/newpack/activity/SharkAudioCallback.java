/*
 * Player callback for the custom result sound that SharkAnimationListener starts. Only a playback
 * error does anything: it replays the bundled egg02 sound instead.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.util.BgmPrefs;
import com.elvavan.cnmeach.newpack.util.file.AlertMode;
import com.elvavan.cnmeach.newpack.util.file.RingAndVibratorController;
import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;
import com.elvavan.duimianduixiang.R;

class SharkAudioCallback implements PlayerCallback {

    final SharkAnimationListener parent;

    SharkAudioCallback(SharkAnimationListener sharkanimationlistener) {
        super();
        parent = sharkanimationlistener;
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayCompletion() {

    }

    @Override
    public void onPlayError() {
        // Plays only when no plaza audio is playing and the plaza magic BGM preference is on.
        // App.soundEnabled is not checked here, unlike the other egg sound paths.
        if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm()) {
            RingAndVibratorController.getInstance(parent.activity).notifyAlertWithResource(AlertMode.SOUND_ONLY, R.raw.egg02);
        }
    }
}
