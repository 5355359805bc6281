/*
 * Adds a back-press callback to PlaybackListener's load-error and stop events.
 */
package com.elvavan.cnmeach.newpack.callback;

public interface BackPressListener extends PlaybackListener {
    public void onBackPressed();
}
