/*
 * Loads the next page of current entries on click, using the count already in currentList as the
 * offset and requesting up to 30 more.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class CurrentMoreClickListener implements View.OnClickListener {
    final KgeHomeActivity activity;

    CurrentMoreClickListener(KgeHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.currentStart = activity.currentList.size();
        activity.requestCurrentPage(activity.jid, activity.currentStart, 30);
    }

}
