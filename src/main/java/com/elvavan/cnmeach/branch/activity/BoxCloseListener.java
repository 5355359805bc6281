/*
 * Closes the box activity when its signal fires, so any dialog or control given this listener ends
 * the whole OrgBoxActivity screen.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class BoxCloseListener implements SignalListener {
    final OrgBoxActivity this$0;

    BoxCloseListener(OrgBoxActivity orgBoxActivity) {
        this.this$0 = orgBoxActivity;
    }

    @Override
    public void onSignal() {
        // finish() is called directly, with no cleanup of the box animations first.
        this.this$0.finish();
    }
}
