/*
 * Performs one tick of the answer countdown in OrgKnowledgeActivity, updating the seconds label
 * and either scheduling more work on the activity's handler or reporting the answer.
 */
package com.elvavan.cnmeach.branch.activity;

class CountdownRunnable implements Runnable {
    final OrgKnowledgeActivity this$0;

    CountdownRunnable(OrgKnowledgeActivity orgKnowledgeActivity) {
        this.this$0 = orgKnowledgeActivity;
    }

    @Override
    public void run() {
        // The decrement comes before display, so a level of 11 shows "10s".
        this.this$0.level--;
        this.this$0.timeTxt.setText(this.this$0.level + "s");
        // The check is for exactly zero, so the report fires only on the tick that lands on 0.
        // With level 2, the first tick shows "1s" and posts nextQuestionTask after 1000 ms.
        if (this.this$0.level != 0) {
            this.this$0.handler.postDelayed(this.this$0.nextQuestionTask, 1000);
        } else {
            this.this$0.reportAnswer(this.this$0.currentIndex);
        }
    }
}
