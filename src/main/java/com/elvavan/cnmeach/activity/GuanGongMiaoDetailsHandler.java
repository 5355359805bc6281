/*
 * Runs the details activity's work on its handler. Message 6 is posted by
 * GuanGongMiaoDetailsReceiver after a successful style result. It opens the sworn zone for the
 * activity's swornId and then finishes the details screen, so the sworn zone takes its place.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class GuanGongMiaoDetailsHandler extends Handler {
    final GuanGongMiaoDetailsActivity activity;

    GuanGongMiaoDetailsHandler(GuanGongMiaoDetailsActivity guangongmiaodetailsactivity) {
        activity = guangongmiaodetailsactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 6:
                Intent intent = new Intent(activity, SwornZoneActivity.class);
                intent.putExtra("intimateId", activity.swornId);
                activity.startActivityWithAnim(intent);
                activity.finish();
                return;
            default:
                return;
        }
    }
}
