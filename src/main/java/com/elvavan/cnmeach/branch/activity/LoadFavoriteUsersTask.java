/*
 * Loads one page of friends from the session store on a background task, then shows it in the
 * activity's friend list. fetchFavorites writes the friend total and the page into activity fields
 * and returns null. showFavorites then reads those same fields, so the fields carry the data from
 * one step to the next. The page loaded is activity.friendPage, which LoadMoreClickListener
 * increments before it calls loadData.
 */
package com.elvavan.cnmeach.branch.activity;

import android.view.View;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.xianghu.XianghuManager;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.duimianduixiang.R;
import net.dalrira.UserPrefs;

import java.util.ArrayList;

class LoadFavoriteUsersTask extends BackgroundTask {
    final SendGiftChooiceUserActivity activity;

    LoadFavoriteUsersTask(SendGiftChooiceUserActivity activity) {
        this.activity = activity;
    }

    /**
     * The params are cast to String[] and passed through, but fetchFavorites does not read them.
     */
    @Override
    protected Object doInBackground(Object... params) {
        return fetchFavorites((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showFavorites((String) result);
    }

    protected String fetchFavorites(String... params) {
        this.activity.friendTotal = App.sessionStore.getFriendCount();
        // friends is replaced by whatever getFriendPage returns for the current page number,
        // rather than appended to.
        ArrayList friends = App.sessionStore.getFriendPage(this.activity.friendPage);
        this.activity.friends = friends;
        return null;
    }

    protected void showFavorites(String result) {
        // When the page came back empty and the friend check flag is not set, XianghuManager is
        // asked for its next page.
        if (this.activity.friends.size() == 0 && !UserPrefs.isCheckUserFriends()) {
            XianghuManager.getInstance().requestNextPage();
        }
        this.activity.progressBarLayout.setVisibility(View.GONE);
        if (this.activity.friends == null || this.activity.friends.size() <= 0) {
            // Visibility was set to GONE just above, so this check always passes and an empty
            // result always shows the no-friend layout.
            if (this.activity.progressBarLayout.getVisibility() == View.GONE) {
                this.activity.friendList.setVisibility(View.GONE);
                this.activity.noFriendLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.activity.friendList.setVisibility(View.VISIBLE);
            this.activity.noFriendLayout.setVisibility(View.GONE);
        }
        this.activity.friendAdapter.setUsers(this.activity.friends);
        // The load-more row stays only while fewer friends are loaded than the stored total. For
        // example, 20 of 35 keeps it visible, and 35 of 35 hides it.
        if (this.activity.friends.size() >= this.activity.friendTotal) {
            this.activity.moreLayout1.setVisibility(View.GONE);
        } else {
            this.activity.noRecordText.setText(this.activity.getString(R.string.string_favorite_no_data));
            this.activity.moreLayout1.setVisibility(View.VISIBLE);
        }
        this.activity.friendAdapter.notifyDataSetChanged();
    }
}
