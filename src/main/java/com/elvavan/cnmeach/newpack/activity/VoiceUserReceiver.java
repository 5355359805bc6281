/*
 * Handles two broadcasts for the voice user picker after refreshing the activity. The favorites
 * result hides page one's spinner and starts the user load task. A search result appends its users
 * to clearedUsers, advances the paging indexes, sorts the list, copies it into searchUsers and
 * switches to content 2.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

class VoiceUserReceiver extends BroadcastReceiver {

    final PlazaVoiceSelectUserAcitivty activity;

    VoiceUserReceiver(PlazaVoiceSelectUserAcitivty plazaVoiceSelectUserAcitivty) {
        this.activity = plazaVoiceSelectUserAcitivty;
    }

    @Override
    public void onReceive(Context arg0, Intent intent) {
        if (intent != null) {
            this.activity.refresh();
            String action = intent.getAction();
            if (action.equals(NotifyActions.getMyFavoriteList)) {
                this.activity.pageOneProgressLayout.setVisibility(View.GONE);
                this.activity.startUserLoadTask();
            } else if (action.equals(NotifyActions.getSearchEvent)) {
                this.activity.refreshListView.onRefreshComplete();
                // The list extra must be a serialized ArrayList of UserInfo2; a missing or empty
                // list skips the append and index updates.
                ArrayList<UserInfo2> tempList = (ArrayList) intent.getSerializableExtra("list");
                if (tempList != null && tempList.size() > 0) {
                    // This receiver never clears clearedUsers, so each search result adds to the
                    // earlier ones.
                    this.activity.clearedUsers.addAll(tempList);
                    // startIndex is the accumulated count, and endIndex advances by a page of
                    // 20. Example: 40 users accumulated gives startIndex 40.
                    this.activity.startIndex = this.activity.clearedUsers.size();
                    this.activity.endIndex += 20;
                    // Sorting the whole accumulated list puts new users in order among earlier
                    // ones.
                    this.activity.sortUsers(this.activity.clearedUsers);
                }
                // searchUsers is replaced with the full accumulated list even when nothing new
                // arrived, then the search-result view is shown.
                this.activity.searchUsers.clear();
                this.activity.searchUsers.addAll(this.activity.clearedUsers);
                this.activity.switchContent(2);
            }
        }
    }
}
