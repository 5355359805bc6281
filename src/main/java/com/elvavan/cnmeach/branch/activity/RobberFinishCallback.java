/*
 * Signal callback that finishes the robber activity and does nothing else.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class RobberFinishCallback implements SignalListener {
    final RobberActivity activity;

    RobberFinishCallback(RobberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSignal() {
        this.activity.finish();
    }
}
