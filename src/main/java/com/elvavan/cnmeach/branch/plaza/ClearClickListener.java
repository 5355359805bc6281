/*
 * Stops the shared playing item through stopPlayingIfSet when one is held, then hides the audio
 * button frame whether or not anything was playing.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import com.elvavan.cnmeach.newpack.view.ViewVisibility;

class ClearClickListener implements View.OnClickListener {
    final PlazaFragment outer;

    ClearClickListener(PlazaFragment fragment) {
        this.outer = fragment;
    }

    public void onClick(View view) {
        if (PlazaFragment.playingItem != null) {
            PlazaFragment.stopPlayingIfSet();
        }
        ViewVisibility.hide(outer.audioButtonFrame);
    }
}
