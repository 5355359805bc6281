package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.view.SpinnerPointerView;

class MaoXianCallback implements SpinnerPointerView.SpinCallback {
    final OrgMaoXianActivity this$0;

    MaoXianCallback(OrgMaoXianActivity orgMaoXianActivity) {
        this.this$0 = orgMaoXianActivity;
    }

    /**
     * Once the pointer stops on its target, publishes the reward won for the organization.
     */
    @Override
    public void onSpinFinished() {
        OrgMaoXianActivity.callSendResultBroadcast(this.this$0, this.this$0.orgId);
    }
}
