/*
 * Requests the next page of love-home messages when the load-more button is clicked.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

// Helper class to handle load more button click
class LoadMoreClickListener implements View.OnClickListener {
    final LoveHomeActivity activity;

    LoadMoreClickListener(LoveHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The step is a fixed 30; for example, from 0 the first click requests offset 30.
        activity.startIndex += 30;
        activity.sendLoadBroadcast(activity.startIndex, activity.pageSize);
    }
}
