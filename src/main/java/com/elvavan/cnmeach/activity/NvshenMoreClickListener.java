/*
 * Loads the next goddess ranking page: the more button is disabled, loading shows, offset and
 * goddessPageSize both grow by pageSize (20 moves offset 0 to 20), then goddessHandler gets arg1
 * 223.
 */
package com.elvavan.cnmeach.activity;

import android.os.Message;
import android.view.View;

class NvshenMoreClickListener implements View.OnClickListener {

    final RankActivity activity;

    NvshenMoreClickListener(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.goddessMoreButton.setEnabled(false);
        activity.showLoading();
        activity.goddessOffset += activity.pageSize;
        activity.goddessPageSize += activity.pageSize;
        Message msg = activity.goddessHandler.obtainMessage();
        msg.arg1 = 223;
        activity.goddessHandler.sendMessage(msg);
    }
}
