/*
 * Callback bound to a fixed position. Position 0 clears all notices and refreshes the chat list, 1
 * clears only the caches, and any other value clears nothing. Every position then shows the title
 * bar's unread view when a title bar exists, and updates the hint visibility.
 */
package com.elvavan.cnmeach.branch.plaza;

import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class PositionActionCallback implements SignalListener {
    final ChatFriendFragment outer;
    final int position;

    PositionActionCallback(ChatFriendFragment fragment, int i) {
        this.outer = fragment;
        this.position = i;
    }

    public void onSignal() {
        switch (position) {
            case 0:
                NoticeManager.getInstance().clearAll();
                outer.chatListView.refresh(true);
                break;
            case 1:
                NoticeManager.getInstance().clearCaches();
                break;
        }
        if (outer.titleBar != null) {
            outer.titleActivity.showTextView(outer.titleBar.unreadView);
        }
        outer.updateHintVisibility();
    }
}
