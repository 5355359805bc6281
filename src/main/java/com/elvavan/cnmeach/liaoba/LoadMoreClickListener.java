/*
 * Advances currentPage and reloads the user list. The increment must come first, because
 * LoadUsersTask reads currentPage to choose which page to fetch.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

/**
 * 加载更多
 */
class LoadMoreClickListener implements View.OnClickListener {
    private final ChatbarShareSelectUserActivity activity;

    LoadMoreClickListener(ChatbarShareSelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentPage++;
        activity.loadUserList();
    }
}
