/*
 * Handles messages for the praise screen. For what 114 it opens SendPraiseActivity using the
 * Intent in obj, with isSetResultRequest set to false. Every message, whatever its what, then
 * refreshes the praise task.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.SendPraiseActivity;

class PraiseHandler extends Handler {
    final EvaluateActivity activity;

    PraiseHandler(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent = null;
        if (msg.obj != null) {
            intent = (Intent) msg.obj;
        }
        switch (msg.what) {
            case 114:
                // Case 114 requires an Intent in obj; with a null obj this line throws.
                intent.setClass(this.activity, SendPraiseActivity.class);
                intent.putExtra("isSetResultRequest", false);
                this.activity.startActivityWithAnim(intent);
                break;
        }
        App.refreshTask("praise", true);
    }
}
