package com.elvavan.cnmeach.branch.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.TaskCallback;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

/**
 * Loads the recent-visit rooms from the session store and then fills the list view, marks the
 * refresh done and shows an empty notice when there is nothing.
 */
class RecentRoomLoaderCallback implements TaskCallback {
    final RecentVisitRoomActivity this$0;

    RecentRoomLoaderCallback(RecentVisitRoomActivity recentVisitRoomActivity) {
        this.this$0 = recentVisitRoomActivity;
    }

    @Override
    public Object complete(Object result) {
        ArrayList temp = (ArrayList) result;
        // Results are appended, so entries already in rooms are kept alongside the new ones.
        this.this$0.rooms.addAll(temp);
        this.this$0.listView.onRefreshComplete();
        // The whole history comes back in one call, so paging is switched off.
        this.this$0.listView.setHasMore(false);
        if (this.this$0.rooms.isEmpty()) {
            this.this$0.listView.showEmpty(0, this.this$0.getString(R.string.string_no_data));
        }
        this.this$0.roomAdapter.notifyDataSetChanged();
        return null;
    }

    @Override
    public Object run(Object s) {
        // run returns the store's list, which complete then casts to ArrayList.
        return App.sessionStore.loadRecent();
    }

    @Override
    public Object prepare() {
        return null;
    }
}
