/*
 * Click handler for the meili "more" button that disables it and shows loading, then posts 223 to
 * reloadHandler; a non-empty meili list reaching the receiver enables the button again.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Message;
import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final GlobalRankActivity activity;

    NextPageClickListener(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.meiliMoreButton.setEnabled(false);
        activity.showLoading();
        // Both bounds move by nvshenPageSize, e.g. a window of 0 to 20 with a page size of 20
        // becomes 20 to 40.
        activity.meiliStart = activity.meiliStart + activity.nvshenPageSize;
        activity.meiliEnd = activity.meiliEnd + activity.nvshenPageSize;
        Message message = activity.reloadHandler.obtainMessage();
        message.arg1 = 223;
        activity.reloadHandler.sendMessage(message);
    }
}
