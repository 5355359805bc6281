/*
 * Asks for the next page of the rich ranking and passes the work to richHandler as a message whose
 * arg1 is 223.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;
import android.view.View;

class FuhaoMoreClickListener implements View.OnClickListener {

    final RankActivity activity;

    FuhaoMoreClickListener(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The button is disabled first, so taps that come before the handler runs cannot move the
        // offset again.
        activity.richMoreButton.setEnabled(false);
        activity.showLoading();
        // Offset and page size both grow by pageSize; with pageSize 20, a click moves the offset
        // from 0 to 20.
        activity.richOffset += activity.pageSize;
        activity.richPageSize += activity.pageSize;
        Message msg = activity.richHandler.obtainMessage();
        msg.arg1 = 223;
        activity.richHandler.sendMessage(msg);
    }
}
