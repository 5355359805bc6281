/*
 * Loads one page of users for ChatbarShareSelectUserActivity. In the background it stores the
 * total count and the page for currentPage on the activity. Back on the UI thread it hides the
 * loading view and shows either the list or the empty view. It shows the load-more footer only
 * while fewer users are held than the total.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

/**
 * 加载用户数据
 */
class LoadUsersTask extends BackgroundTask {
    private final ChatbarShareSelectUserActivity activity;

    LoadUsersTask(ChatbarShareSelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadUsers((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        updateViews((String) result);
    }

    protected String loadUsers(String... p) {

        activity.totalUserCount = App.sessionStore.getUserCount();

        ArrayList tempList = App.sessionStore.getUsers(activity.currentPage);
        // userList is replaced by the fetched page, not appended to, and the adapter is then given
        // just this page.
        activity.userList = tempList;

        return null;
    }

    protected void updateViews(String result) {

        activity.loadingView.setVisibility(View.GONE);


        if (activity.userList != null && activity.userList.size() > 0) {
            activity.userListView.setVisibility(View.VISIBLE);
            activity.emptyView.setVisibility(View.GONE);
            activity.userAdapter.setData(activity.userList);
        } else {
            // loadingView was set to GONE above, so this check always passes and an empty page
            // shows the empty view.
            if (activity.loadingView.getVisibility() == View.GONE) {
                activity.userListView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        }

        // For example, 20 users held out of a total of 45 shows the footer, while 45 of 45 or a
        // null list hides it.
        if (activity.userList == null || activity.userList.size() >= activity.totalUserCount) {
            activity.loadMoreView.setVisibility(View.GONE);
        } else {
            activity.loadMoreView.setVisibility(View.VISIBLE);
        }
    }

};
