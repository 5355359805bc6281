/*
 * Relays a SmileyCallback result to the send screen. Only when the callback's inherited code is 2
 * does onResult pass the value to PlazaSendActivity.updateProgress; other codes drop the value.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.callback.SmileyCallback;

class PlazaSendCallback extends SmileyCallback {

    final PlazaSendActivity activity;

    PlazaSendCallback(PlazaSendActivity plazaSendActivity) {
        this.activity = plazaSendActivity;
    }

    @Override
    public void onResult(int value) {
        switch (this.code) {
            case 2:
                PlazaSendActivity.updateProgress(this.activity, value);
                return;
            default:
                return;
        }
    }
}
