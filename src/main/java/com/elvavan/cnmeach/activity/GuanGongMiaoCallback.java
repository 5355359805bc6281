/*
 * Reacts to a signal for GuanGongMiaoActivity. A sworn confirmation is sent only when a sworn name
 * has been entered, and App.swornEditMode is cleared on every signal.
 */
package com.elvavan.cnmeach.activity;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class GuanGongMiaoCallback implements SignalListener {
    final GuanGongMiaoActivity activity;

    GuanGongMiaoCallback(GuanGongMiaoActivity guangongmiaoactivity) {
        activity = guangongmiaoactivity;
    }

    @Override
    public void onSignal() {
        if (!TextUtils.isEmpty(activity.swornName)) {
            activity.sendSwornConfirm();
        }
        App.swornEditMode = false;
    }
}
