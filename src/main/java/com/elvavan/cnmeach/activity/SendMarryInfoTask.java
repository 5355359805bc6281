/*
 * Background task that broadcasts an invitation request tagged with the marry id from the profile
 * user's marry info. Its result is always null.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.BroadcastActions;

class SendMarryInfoTask extends BackgroundTask {
    final NewFriendInfo friendInfo;

    SendMarryInfoTask(NewFriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    @Override
    protected Object doInBackground(Object... args) {
        return sendMarryInfoBroadcast((String[]) args);
    }

    protected String sendMarryInfoBroadcast(String... args) {
        Intent intent = new Intent(BroadcastActions.actionRequestGetInvication);
        // The id is read when the task runs, so it reflects the user's marry info at that moment.
        intent.putExtra("marryId", friendInfo.user.getMarryInfo().getMarryId());
        friendInfo.sendBroadcast(intent);
        return null;
    }
}
