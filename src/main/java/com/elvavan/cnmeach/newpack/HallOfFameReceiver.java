/*
 * Applies server replies for the hall of fame to the activity, and handles two broadcast actions.
 * The ranked celebrity list is paged by pageStart; on the first page after isPendingReload is
 * cleared, its first two entries go to the top-user display and the rest go to rankList. The group
 * list is saved to the session store whenever it is non-empty, but it is only added to the grid
 * when autoLoad was set because the cache was empty. All state lives in fields of the activity.
 */
package com.elvavan.cnmeach.newpack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.Celebrity;
import net.dalrira.NotifyActions;

class HallOfFameReceiver extends BroadcastReceiver {

    final HallOfFameActivity activity;

    HallOfFameReceiver(HallOfFameActivity hallOfFameActivity) {
        super();
        this.activity = hallOfFameActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            if (action.equals(NotifyActions.notifyGetHallOfFameList)) {
                LogUtil.info("");
                this.activity.hideLoading();
                ArrayList list = (ArrayList) intent.getSerializableExtra("list");
                boolean hasMore = intent.getBooleanExtra("hasMore", false);
                this.activity.dataLoaded = true;
                this.activity.topRankView.finishLoad();
                this.activity.topRankView.setLoadingEnabled(hasMore);
                // pageStart advances by the number of received items, counted before the user's
                // own entry may be appended; a null list adds 0.
                this.activity.pageStart += list != null ? list.size() : 0;
                if (list != null && list.size() > 0) {
                    this.activity.mixedList.addAll(list);
                    this.activity.finishButton.setVisibility(View.GONE);
                    this.activity.findViewById(R.id.square_button).setBackgroundResource(R.drawable.toolbar_button_right_selector);
                    // On the last page, if the user is not already in mixedList, the user's own
                    // entry is given their id and a tip string and is appended to this page.
                    if (!hasMore && !this.activity.mixedList.contains(this.activity.myUserInfo)) {
                        this.activity.myUserInfo.setUserId(App.Session.getUserId());
                        this.activity.myUserInfo.setTips(this.activity.getString(R.string.string_tips_next_celebrity));
                        list.add(this.activity.myUserInfo);
                        HallOfFameActivity.isRefreshing = true;
                    }
                    // Peeks at the first two entries; data is null when the page holds only one
                    // item.
                    Celebrity celebrity = (Celebrity) list.get(0);
                    Celebrity data = list.size() > 1 ? (Celebrity) list.get(1) : null;
                    // Only the first page after isPendingReload is reset fills the top users,
                    // clears rankList and removes those two entries. Later pages go into rankList
                    // whole.
                    if (!this.activity.isPendingReload) {
                        this.activity.isPendingReload = true;
                        this.activity.showTopUsers(celebrity, data);
                        this.activity.rankList.clear();
                        celebrity = (Celebrity) list.remove(0);
                        data = list.isEmpty() ? null : (Celebrity) list.remove(0);
                    }
                    this.activity.rankList.addAll(list);
                    this.activity.updateList(this.activity.isListExpanded);
                    if (this.activity.topRankAdapter != null) {
                        this.activity.topRankAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A missing or empty page falls back to loadMyInfo.
                    this.activity.loadMyInfo();
                }
            } else if (action.equals(NotifyActions.notifyGetHallOfFameForGroupList)) {
                LogUtil.info("");
                this.activity.findViewById(R.id.animation).startAnimation(this.activity.voiceAnimation);
                ArrayList list = (ArrayList) intent.getSerializableExtra("list");
                this.activity.medalCount = intent.getIntExtra("medalNum", 0);
                boolean hasMore = intent.getBooleanExtra("hasMore", false);
                if (!(list == null || list.isEmpty())) {
                    App.sessionStore.clearHallOfFameGroups();
                    App.sessionStore.saveHallOfFameGroups(list);
                }
                // When the cache already had groups, autoLoad is false, so the network list is
                // only stored for next time and the grid keeps the cached groups.
                if (HallOfFameActivity.autoLoad) {
                    this.activity.hideLoading();
                    this.activity.groupGridView.finishLoad();
                    this.activity.groupGridView.setLoadingEnabled(hasMore);
                    this.activity.hasAnimated = true;
                    if (list != null) {
                        this.activity.groupList.addAll(list);
                    }
                    if (this.activity.groupAdapter != null) {
                        this.activity.groupAdapter.notifyDataSetChanged();
                    }
                    this.activity.refreshMedalCount();
                    // lastPosition becomes the index of the last group, or -1 when groupList is
                    // empty, and HallOfFameLoadTask sends it as the next request's start.
                    this.activity.lastPosition = this.activity.groupList.size() - 1;
                }
            }
        }
    }
}
