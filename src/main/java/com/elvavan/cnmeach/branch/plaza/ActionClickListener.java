/*
 * Click handler for the static playingItem's voice clip that does nothing while no item is held.
 * Otherwise a playing clip goes to toggleAudio(true), a paused one goes to pauseAudio(), and any
 * other state starts playback.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;

class ActionClickListener implements View.OnClickListener {
    final PlazaFragment outer;

    ActionClickListener(PlazaFragment fragment) {
        this.outer = fragment;
    }

    public void onClick(View view) {
        if (PlazaFragment.playingItem != null) {
            if (PlazaFragment.isAudioPlaying()) {
                outer.toggleAudio(true);
            } else if (PlazaFragment.isAudioPaused()) {
                outer.pauseAudio();
            } else {
                // The duration label is set before playAudio is called, and a duration that fails
                // to parse is shown as 0.
                outer.audioLengthText.setText(TimeFormatUtils.formatVoiceDuration(NumberParser.parseLongOrDefault(PlazaFragment.playingItem.audio.getDuration(), 0)));
                outer.playAudio(PlazaFragment.playingItem.audio.getUrl());
            }
        }
    }
}
