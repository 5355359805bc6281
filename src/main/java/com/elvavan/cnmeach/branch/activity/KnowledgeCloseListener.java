/*
 * Closes the knowledge contest activity when its signal fires, with no other work done, so this
 * listener ends the OrgKnowledgeActivity screen.
 */
package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.newpack.callback.SignalListener;

class KnowledgeCloseListener implements SignalListener {
    final OrgKnowledgeActivity this$0;

    KnowledgeCloseListener(OrgKnowledgeActivity orgKnowledgeActivity) {
        this.this$0 = orgKnowledgeActivity;
    }

    @Override
    public void onSignal() {
        this.this$0.finish();
    }
}
