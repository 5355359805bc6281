/*
 * Player callback for the custom hit sound that HammerClickListener starts. Only a playback error
 * does anything: it falls back to the bundled egg01 sound.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.util.BgmPrefs;
import com.elvavan.cnmeach.newpack.util.file.AlertMode;
import com.elvavan.cnmeach.newpack.util.file.RingAndVibratorController;
import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;
import com.elvavan.duimianduixiang.R;

class HammerAudioCallback implements PlayerCallback {

    final HammerClickListener parent;

    HammerAudioCallback(HammerClickListener hammerclicklistener) {
        super();
        parent = hammerclicklistener;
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
        // These are the same three conditions HammerClickListener checks when no custom sound is
        // set: no plaza audio playing, the plaza magic BGM preference on, and app sound enabled.
        if (!PlazaFragment.isAudioPlaying() && BgmPrefs.isPlazaMagicBgm() && App.soundEnabled) {
            RingAndVibratorController.getInstance(parent.activity).notifyAlertWithResource(AlertMode.SOUND_ONLY, R.raw.egg01);
        }
    }

}
