/*
 * Newcomer rank's more-button click: disables the button, shows loading, advances offset and size
 * by one page, then messages the newcomer handler.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;
import android.view.View;

class XinrenMoreClickListener implements View.OnClickListener {

    final RankActivity activity;

    XinrenMoreClickListener(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.newcomerMoreButton.setEnabled(false);
        activity.showLoading();
        // With pageSize 20, offset 0 and size 20 become 20 and 40.
        activity.newcomerOffset += activity.pageSize;
        activity.newcomerPageSize += activity.pageSize;
        Message msg = activity.newcomerHandler.obtainMessage();
        msg.arg1 = 223;
        activity.newcomerHandler.sendMessage(msg);
    }
}
