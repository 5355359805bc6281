/*
 * Handles broadcasts for ChatbarShareSelectUserActivity. Every non-null intent first hides the
 * loading indicator. A favorite-list notice reloads the user list. A search notice appends the
 * returned users to the search cache, advances the paging window and shows the search list.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.dalrira.NotifyActions;

import java.util.ArrayList;

/**
 * 监听请求结果
 */
class ChatbarReceiver extends BroadcastReceiver {

    private final ChatbarShareSelectUserActivity activity;

    ChatbarReceiver(ChatbarShareSelectUserActivity activity) {
        this.activity = activity;
    }

    public void onReceive(Context context, Intent i) {

        if (i != null) {

            activity.hideLoading();

            String action = i.getAction();

            if (action.equals(NotifyActions.getMyFavoriteList)) {

                activity.loadingView.setVisibility(View.GONE);

                activity.loadUserList();

            } else if (action.equals(NotifyActions.getSearchEvent)) {/////搜索,返回的列表数据

                activity.searchListView.finishLoadMore();

                ArrayList list = (ArrayList) i.getSerializableExtra("list");
                // An empty or missing list leaves the cache and window unchanged. The code below
                // still rebuilds the result list and switches to list 2, so load-more ends without
                // new rows.
                if (list != null && list.size() > 0) {
                    activity.searchResultCache.addAll(list);

                    // The next request starts at the cached count, and the window grows by
                    // 20. For example, 20 cached after a 0–19 window gives start 20 and end 39.
                    activity.searchStart = activity.searchResultCache.size();
                    activity.searchEnd += 20;

                    activity.updateSearchList(activity.searchResultCache);

                }

                // The result list is rebuilt from the whole cache rather than appended to, so
                // after each search reply it matches the cache exactly.
                activity.searchResultList.clear();
                activity.searchResultList.addAll(activity.searchResultCache);

                activity.switchList(2);

            }

        }
    }

}
