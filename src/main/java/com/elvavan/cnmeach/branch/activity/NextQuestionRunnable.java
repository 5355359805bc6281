package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;

class NextQuestionRunnable implements Runnable {
    final OrgKnowledgeActivity this$0;

    NextQuestionRunnable(OrgKnowledgeActivity orgKnowledgeActivity) {
        this.this$0 = orgKnowledgeActivity;
    }

    @Override
    public void run() {
        if (this.this$0.questions != null && this.this$0.questions.size() > 0) {
            // With no questions nothing happens. At the last index the result is shown instead of
            // advancing past the list.
            if (this.this$0.currentIndex >= this.this$0.questions.size() - 1) {
                this.this$0.showResult();
                return;
            }
            this.this$0.selectedAnswer = 0;
            // The extra second is taken by the countdown's decrement before display. A limit of 10
            // starts at 11 and first shows "10s".
            this.this$0.level = App.knowledgeTimeLimit + 1;
            this.this$0.currentIndex += 1;
            OrgKnowledgeActivity.callShowQuestion(this.this$0, this.this$0.currentIndex);
        }
    }
}
