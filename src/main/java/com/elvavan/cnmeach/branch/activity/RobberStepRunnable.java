package com.elvavan.cnmeach.branch.activity;

class RobberStepRunnable implements Runnable {
    final RobberActivity this$0;

    RobberStepRunnable(RobberActivity robberActivity) {
        this.this$0 = robberActivity;
    }

    /**
     * A three-step cycle on retryCount. Step 1 shows the left slide and schedules hideSlideTask in 200
     * ms, step 2 schedules it again, and step 3 resets to 0 and hides both slides.
     */
    @Override
    public void run() {
        this.this$0.retryCount = this.this$0.retryCount + 1;
        switch (this.this$0.retryCount) {
            case 1:
                this.this$0.showView(this.this$0.activeSlideLeft);
                this.this$0.messageHandler.postDelayed(this.this$0.hideSlideTask, 200);
                return;
            case 2:
                this.this$0.messageHandler.postDelayed(this.this$0.hideSlideTask, 200);
                return;
            case 3:
                this.this$0.retryCount = 0;
                this.this$0.goneView(this.this$0.activeSlideRight);
                this.this$0.goneView(this.this$0.activeSlideLeft);
                return;
            default:
                return;
        }
    }
}
