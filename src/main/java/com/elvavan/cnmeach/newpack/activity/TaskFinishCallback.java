/*
 * Result callback for MissionGotoHandler. On success it broadcasts an
 * actionRequestSystemReceiveAwards intent marked isNew, with type finishtask and the activity's
 * isNormal flag and taskId, so award handling continues in whatever receiver listens for that
 * action; bundle and error callbacks do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Bundle;

import net.dalrira.HttpResultWrap;
import net.dalrira.NotifyActions;
import net.calnovan.ResultCallback;

class TaskFinishCallback implements ResultCallback {
    final MissionGotoHandler router;

    TaskFinishCallback(MissionGotoHandler router) {
        this.router = router;
    }

    @Override
    public void onSuccess(HttpResultWrap result) {
        Intent intent = new Intent();
        intent.setAction(NotifyActions.actionRequestSystemReceiveAwards);
        intent.putExtra("isNew", true);
        intent.putExtra("isNormal", router.activity.isNormal);
        intent.putExtra("type", "finishtask");
        intent.putExtra("id", router.activity.taskId);
        router.activity.sendBroadcast(intent);
    }

    @Override
    public void onBundleReceived(Bundle bundle) {
    }

    @Override
    public void onError(Exception error) {
    }
}
