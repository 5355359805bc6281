/*
 * Moves to the next friend page and reloads, incrementing friendPage before loadData so the load
 * sees the new page.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final SendGiftChooiceUserActivity activity;

    LoadMoreClickListener(SendGiftChooiceUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.friendPage++;
        this.activity.loadData();
    }
}
