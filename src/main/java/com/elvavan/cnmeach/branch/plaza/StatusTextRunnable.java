/*
 * Resets the audio views, then writes the integer, formatted by TimeFormatUtils.formatVoiceShort,
 * into three places. These are the length label, the playing item if there is one, and the static
 * currentAudioName.
 */
package com.elvavan.cnmeach.branch.plaza;

import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;

class StatusTextRunnable implements Runnable {
    final PlazaFragment plaza;
    final int code;

    StatusTextRunnable(PlazaFragment plaza, int code) {
        this.plaza = plaza;
        this.code = code;
    }

    @Override
    public void run() {
        this.plaza.initAudioViews();
        this.plaza.audioLengthText.setText(TimeFormatUtils.formatVoiceShort(this.code));
        if (PlazaFragment.playingItem != null) {
            PlazaFragment.playingItem.setDurationText(TimeFormatUtils.formatVoiceShort(this.code));
        }
        PlazaFragment.currentAudioName = TimeFormatUtils.formatVoiceShort(this.code);
    }
}
