/*
 * Passes each click straight to the activity's requestFriendList call and holds no state of its
 * own.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final SendGiftChooiceUserActivity activity;

    ActionClickListener(SendGiftChooiceUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.requestFriendList();
    }
}
