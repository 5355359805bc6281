/*
 * Handler that, on any message, announces the finished task and then reports it to the server; the
 * message contents are not read.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import net.dalrira.NotifyActions;
import net.calnovan.NetRequestUtil;

class TaskFinishHandler extends Handler {

    final BaseActivity activity;

    TaskFinishHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // The award broadcast goes out before the network call and carries "finishtask" and the
        // activity's task type. The request then sends the current account's credentials, the task
        // type and getTaskResult(shareType), and answers through the activity's taskCallback.
        Intent intent = new Intent(NotifyActions.actionRequestSystemReceiveAwards);
        intent.putExtra("type", "finishtask");
        intent.putExtra("", this.activity.shareTaskType);
        this.activity.sendBroadcast(intent);
        String result = activity.getTaskResult(activity.shareType);
        NetRequestUtil.requestFinishTask(App.currentAccount.getUserName(), App.currentAccount.getPassword(), this.activity.shareTaskType, result, activity.taskCallback);
    }
}
