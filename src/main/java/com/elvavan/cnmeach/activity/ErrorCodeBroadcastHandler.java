/*
 * Handler that turns the pair of message arguments into a code string and broadcasts it as the
 * "type" extra of the server share-result action.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.NotifyActions;

class ErrorCodeBroadcastHandler extends Handler {
    final BaseActivity activity;

    ErrorCodeBroadcastHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        int first = message.arg1;
        int second = message.arg2;
        // The code starts blank, so unmatched pairs send nothing. (1,2) and (2,2) both give
        // "20042" and (2,3) gives "20005", while for example (1,3) or (3,2) yields no broadcast.
        String code = "";
        Intent intent;
        if(first == 1) {
            if(second == 2) {
                code = "20042";
            }
        } else if(first == 2) {
            if(second == 2) {
                code = "20042";
            } else if(second == 3) {
                code = "20005";
            }
        }

        if(!StringUtils.isBlank(code)) {
            intent = new Intent(NotifyActions.actionNotifyServerShareResult);
            intent.putExtra("type", code);
            this.activity.sendBroadcast(intent);
        }

    }
}
