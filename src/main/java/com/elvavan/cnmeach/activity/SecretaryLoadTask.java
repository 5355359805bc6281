/*
 * Loads stored secretary messages off the main thread and replaces the activity's message list
 * with them in reversed order. On completion it hands the list and a scroll position to the chat
 * adapter.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import net.dalrira.Message2;

import java.util.ArrayList;
import java.util.Collections;

class SecretaryLoadTask extends BackgroundTask {

    final SecretaryActivity activity;
    final boolean appendOnly;

    SecretaryLoadTask(SecretaryActivity activity, boolean appendOnly) {
        this.activity = activity;
        this.appendOnly = appendOnly;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadItems((String[]) params);
    }

    @SuppressWarnings("unchecked")
    protected Integer loadItems(String... params) {
        // pendingCount is read on the background thread and passed to the store;
        // SecretaryPageListener sets it before a history load.
        ArrayList<Message2> temp = App.sessionStore.loadSecretaryMessages(activity.pendingCount);

        int firstSelectedIndex = -1;
        // For a history load, the position is how many more messages the store returned than were
        // shown, floored at 0, e.g. 40 returned over 20 shown gives 20. An append-only load keeps
        // -1.
        if (!appendOnly) {
            firstSelectedIndex = temp.size() - activity.messages.size();
            if (firstSelectedIndex <= 0) {
                firstSelectedIndex = 0;
            }
        }
        activity.messages.clear();
        activity.messages.addAll(temp);
        // The list is reversed after copying, so the store's order is inverted on screen.
        Collections.reverse(activity.messages);
        App.refreshTask("assistant.mk", App.sessionStore.getSecretaryMessageCount() > 0);
        return firstSelectedIndex;
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoadFinished((Integer) result);
    }

    protected void onLoadFinished(Integer firstSelectedIndex) {

        // The pull-refresh indicator is stopped even when the adapter is null.
        activity.refreshView.onRefreshComplete();
        if (activity.chatAdapter != null) {
            activity.chatAdapter.setMessages(activity.messages, firstSelectedIndex.intValue());
        }

        super.onPostExecute(firstSelectedIndex);
    }
}
