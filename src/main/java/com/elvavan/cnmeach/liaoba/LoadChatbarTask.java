/*
 * Reads all users from App.sessionStore in the background for ChatbarShareSelectUserActivity. On
 * completion it hides the initial loading view and shows list 1 with tab 1 selected.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

/**
 * 加载数据后刷新列表
 */
class LoadChatbarTask extends BackgroundTask {
    private final ChatbarShareSelectUserActivity activity;

    LoadChatbarTask(ChatbarShareSelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return loadCount((String[]) objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        updateCount((String) result);
    }

    /**
     * Writes straight into activity.allUsers and returns null, so the result passed on to
     * updateCount is always null and carries no data.
     */
    protected String loadCount(String... p) {
        activity.allUsers = App.sessionStore.getAllUsers();
        return null;
    }

    protected void updateCount(String result) {
        super.onPostExecute(result);
        activity.initLoadingView.setVisibility(View.GONE);
        activity.switchList(1);
        activity.selectTab(1);
    }


};
