/*
 * Shows the prize dialog when the box shake animation finishes, but only while awaitingReply is
 * true.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.util.animation.frame.FrameAnimatorCallback;

class ShakeEndListener implements FrameAnimatorCallback {
    final OrgBoxActivity this$0;

    ShakeEndListener(OrgBoxActivity orgBoxActivity) {
        this.this$0 = orgBoxActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        // The prize field is read at the moment the shake ends, so it must already be set by then
        // for the dialog to show it.
        if (this.this$0.awaitingReply) {
            this.this$0.showPrizeDialog(this.this$0.prize);
        }
    }
}
