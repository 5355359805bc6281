package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.callback.PreloadCallback;

class MaoXianCallback implements PreloadCallback {
    final OrgMaoXianActivity this$0;

    MaoXianCallback(OrgMaoXianActivity orgMaoXianActivity) {
        this.this$0 = orgMaoXianActivity;
    }

    /**
     * Once preloading completes, requests the activity's current task.
     */
    @Override
    public void onPreload() {
        OrgMaoXianActivity.requestTask(this.this$0, this.this$0.currentTask);
    }
}
