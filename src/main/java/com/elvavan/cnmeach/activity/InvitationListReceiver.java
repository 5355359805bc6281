/*
 * Receives list results for the invitation screen. A favorites-list notice triggers a reload. A
 * search notice replaces the search buffer, advances paging and shows the results list. Loading is
 * hidden for any action, known or not.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

class InvitationListReceiver extends BroadcastReceiver {

    final SendInvitationActivity activity;

    InvitationListReceiver(SendInvitationActivity sendInvitationActivity) {
        this.activity = sendInvitationActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            activity.hideLoading();
            if (action.equals(NotifyActions.getMyFavoriteList)) {
                activity.loadInvitations();
            } else if (action.equals(NotifyActions.getSearchEvent)) {
                // A missing list extra is treated like an empty one.
                ArrayList<UserInfo2> searchResultList = (ArrayList<UserInfo2>) intent.getSerializableExtra("list");
                // The buffer is cleared even when there are no results, so a search with no hits
                // shows an empty list.
                activity.searchBuffer.clear();
                if (searchResultList != null && searchResultList.size() > 0) {
                    activity.searchBuffer.addAll(searchResultList);
                    // Paging moves on only when results arrive, e.g. 20 results from start 0 make
                    // start 20 and raise end by 20.
                    activity.searchStart += searchResultList.size();
                    activity.searchEnd += 20;
                }
                activity.searching = false;

                // Results are copied out of the buffer rather than shared, so the adapter's list
                // stays separate from the buffer.
                activity.searchResults.clear();
                activity.searchResults.addAll(activity.searchBuffer);
                activity.resultAdapter.setData(activity.searchResults);
                activity.resultAdapter.notifyDataSetChanged();
                activity.showView((View) activity.resultListView);
            }
        }
    }
}
