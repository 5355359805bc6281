package com.elvavan.cnmeach.branch.activity;

class MenuClickRunnable implements Runnable {
    final ActiveCenterPageListener this$0;
    final int val$index;

    MenuClickRunnable(ActiveCenterPageListener activeCenterPageListener, int i) {
        this.this$0 = activeCenterPageListener;
        this.val$index = i;
    }

    @Override
    public void run() {
        // Closes the menu and clicks the tab button for index 0 or 1. Any other index skips the
        // click but still reaches showTab.
        this.this$0.this$0.closeOptionsMenu();
        if (this.val$index == 1) {
            this.this$0.this$0.secondTabButton.performClick();
        } else if (this.val$index == 0) {
            this.this$0.this$0.firstTabButton.performClick();
        }
        ActiveCenterActivity.showTab(this.this$0.this$0, this.val$index);
    }
}
