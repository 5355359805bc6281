/*
 * Negative-button action of the tips dialog: it dismisses the shared NewbieGuideManager.dialog and
 * then returns for every tip type.
 */
package com.elvavan.cnmeach.newpack.common;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

final class TipsDismissCallback implements SignalListener {
    @Override
    public void onSignal() {
        NewbieGuideManager.dialog.dismiss();
        switch (type) {
            default:
                return;
        }
    }

    final TipsType type;

    TipsDismissCallback(TipsType tipstype) {
        type = tipstype;
    }
}
