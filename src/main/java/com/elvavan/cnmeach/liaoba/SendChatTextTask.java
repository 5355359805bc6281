/*
 * In the background, passes sessionStore.saveConversation the own jid, an empty sender and the
 * current user's id as the receiver, and returns null.
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.util.ArrayUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;

// Passes the own jid and the chat partner's id to the session store in the background.
class SendChatTextTask extends BackgroundTask {
    final ChatBarActivity activity;

    SendChatTextTask(ChatBarActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return this.sendChatText((String[]) params);
    }

    protected String sendChatText(String... texts) {
        String userJid = ArrayUtils.safeString(App.Session.getJid());
        String sender = "";
        String receiver = "";
        // The receiver stays empty when there is no current user or its id is empty, and both ids
        // pass through ArrayUtils.safeString.
        if (activity.currentUser != null && activity.currentUser.getUserId().length() > 0) {
            receiver = ArrayUtils.safeString(activity.currentUser.getUserId());
        }
        App.sessionStore.saveConversation(userJid, sender, receiver);
        return null;
    }

}
