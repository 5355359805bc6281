/*
 * Requests the next page of the charm ranking. It disables the button, shows loading, grows both
 * charmOffset and charmPageSize by pageSize, and sends a message with arg1 223 to charmHandler.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;
import android.view.View;

class MeiliMoreClickListener implements View.OnClickListener {

    final RankActivity activity;

    MeiliMoreClickListener(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.charmMoreButton.setEnabled(false);
        activity.showLoading();
        activity.charmOffset += activity.pageSize;
        activity.charmPageSize += activity.pageSize;
        Message msg = activity.charmHandler.obtainMessage();
        msg.arg1 = 223;
        activity.charmHandler.sendMessage(msg);
    }
}
