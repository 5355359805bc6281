/*
 * Ends a chat list refresh when run: while chatListView is non-null it clears loading, updates the
 * hint visibility, then finishes the refresh; otherwise it does nothing.
 */
package com.elvavan.cnmeach.branch.plaza;

class DelayedPanelStopRunnable implements Runnable {
    final ChatFriendFragment outer;

    DelayedPanelStopRunnable(ChatFriendFragment fragment) {
        this.outer = fragment;
    }

    public void run() {
        if (outer.chatListView != null) {
            outer.chatListView.setLoading(false);
            outer.updateHintVisibility();
            outer.chatListView.finishRefresh();
        }
    }
}
