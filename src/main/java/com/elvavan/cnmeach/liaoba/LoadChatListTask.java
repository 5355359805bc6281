/*
 * Reads the conversation with currentUser from sessionStore in doInBackground, keeps a reversed
 * copy and works out a scroll position. onPostExecute then swaps that copy into messageList and
 * has msgUtil show it. Along the way it sets isShareResult or muted from the loaded data and
 * refreshes the app task for an open conversation.
 */
package com.elvavan.cnmeach.liaoba;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;
import java.util.Collections;

// Loads the chat message list in the background and hands it to the message list view.
class LoadChatListTask extends BackgroundTask {
    final ChatBarActivity activity;
    final boolean refresh;
    private ArrayList loadedList;

    LoadChatListTask(ChatBarActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    protected Object doInBackground(Object... values) {
        return loadChatList((String[]) values);
    }

    @Override
    protected void onPostExecute(Object o) {
        onChatListLoaded((Integer) o);
    }

    protected Integer loadChatList(String... pids) {
        // The position stays -1 on refresh or when there is no user id. Otherwise it counts the
        // loaded messages beyond the current list, so 25 loaded against 20 shown gives 5, and a
        // shorter result is floored to 0.
        int position = -1;
        if (!(activity.currentUser == null || activity.currentUser.getUserId() == null)) {
            ArrayList newList = App.sessionStore.loadMessages(activity.currentUser.getUserId(), activity.sendMode);
            if (!refresh) {
                position = newList.size() - activity.messageList.size();
                if (position <= 0) {
                    position = 0;
                }
            }
            if (newList.size() == 0) {
                activity.isShareResult = false;
            } else if (activity.currentUser != null && App.sessionStore.countPendingMessages(activity.currentUser.getUserId()) > 0) {
                activity.muted = true;
            }
            // The reversed copy is held in loadedList and copied into messageList only in
            // onChatListLoaded.
            loadedList = new ArrayList(newList);
            Collections.reverse(loadedList);
        }
        if (activity.isConversationOpen() && !(activity.currentUser == null || activity.currentUser.getUserId() == null)) {
            boolean unreadExists = activity.autoRead && App.sessionStore.getUnreadMessageCount(activity.currentUser.getUserId()) > 0;
            if (activity.currentUser != null) {
                App.refreshTask(activity.currentUser.getUserId(), unreadExists);
            }
        }
        return position;
    }

    protected void onChatListLoaded(Integer position) {
        // When the load was skipped for lack of a user id, loadedList stays null and messageList
        // keeps its old contents.
        if (loadedList != null) {
            activity.messageList.clear();
            activity.messageList.addAll(loadedList);
        }
        activity.pullRefreshScroll.onRefreshComplete();
        if (activity.msgUtil != null) {
            activity.msgUtil.showMessages(activity.messageList, position.intValue());
        }
        activity.refreshChatList();
        // muted, which the load may have set because of pending messages, suppresses
        // onChatListRefreshed.
        if (!activity.muted) {
            ChatBarActivity.onChatListRefreshed(activity, 0);
        }
        super.onPostExecute(position);
    }
}
