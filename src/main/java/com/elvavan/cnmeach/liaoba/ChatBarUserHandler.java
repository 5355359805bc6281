/*
 * On any message, drains cachedItems and, for each item in order, adds a user-added message and
 * then the user itself.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

class ChatBarUserHandler extends Handler {
    final ChatBarActivity activity;

    ChatBarUserHandler(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        LogUtil.info("-----users" + activity.cachedItems.size());
        // size is read once, so only the items present at entry are processed; with 3 items, three
        // passes each take and remove index 0.
        int size = activity.cachedItems.size();
        // Each pass consumes the head of the list
        for (int i = 0; i < size; i++) {
            activity.addUserAddedMessage(activity.cachedItems.get(0));
            activity.addUsers(activity.cachedItems.get(0));
            activity.cachedItems.remove(0);
        }

    }
}
