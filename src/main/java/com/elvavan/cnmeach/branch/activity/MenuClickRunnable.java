/*
 * Closes the options menu and then switches OrgMessage's owner to the tab at a captured index.
 */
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
        this.this$0.owner.closeOptionsMenu();
        // Only 1 and 0 click a tab view. Any other index skips the click but still reaches
        // showTab.
        if (this.val$index == 1) {
            this.this$0.owner.nearbyTab.performClick();
        } else if (this.val$index == 0) {
            this.this$0.owner.onlineTab.performClick();
        }
        this.this$0.owner.showTab(this.val$index);
    }
}
