/*
 * Handles the send-result broadcast for a love message. Code 0 finishes the editor. Codes 999, 101
 * and 102 each show a centred toast with their own message and leave the editor open. Other
 * actions are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

class EditLoveMsgResultReceiver extends BroadcastReceiver {

    final EditLoveMsgActivity activity;

    EditLoveMsgResultReceiver(EditLoveMsgActivity editlovemsgactivity) {
        activity = editlovemsgactivity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (NotifyActions.notifySendLoveMsgResult.equals(action)) {
            // A missing code extra defaults to 0 and is treated as success, which closes the
            // editor.
            int code = intent.getIntExtra("code", 0);
            if (code == 0) {
                activity.finish();
            } else {
                // Any other non-zero code matches no case and leaves the screen unchanged, with no
                // toast.
                switch (code) {

                    case 999:
                        ToastUtil.getInstance().showCustomCenterToast(
                                activity.getString(R.string.string_other_error_toast));
                        break;
                    case 101:
                        ToastUtil.getInstance().showCustomCenterToast(
                                activity.getString(R.string.string_no_marry_no_love_msg));
                        break;
                    case 102:
                        ToastUtil.getInstance().showCustomCenterToast(
                                activity.getString(R.string.string_param_error));
                        break;
                }
            }
        }
    }
}
