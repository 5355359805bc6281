/*
 * Connects the message list's OnRefreshListener callback to the OrgMessageActivity it was built
 * with. It keeps no state besides that reference.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.view.OnRefreshListener;

class OrgMessageRefreshListener implements OnRefreshListener {
    final OrgMessageActivity this$0;

    OrgMessageRefreshListener(OrgMessageActivity orgMessageActivity) {
        this.this$0 = orgMessageActivity;
    }

    /**
     * Pull-to-refresh delegates to the activity's startLoadTask.
     */
    @Override
    public void onRefresh() {
        this.this$0.startLoadTask();
    }
}
