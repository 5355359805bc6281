/*
 * Broadcast receiver that applies subscription-package replies to SettingSubscribeNoticeActivity.
 * A package-list reply clears the lists, stores the offered packages, expiry time and the user's
 * subscriptions, builds the header text and remaining count, and rebuilds the adapters. A purchase
 * success adds the bought amount to the count and requests the list again; a purchase failure
 * shows the no-money dialog. Recommendation replies are stored, icon downloads refresh one
 * subscribed item, and subscribe-user results are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.UserProfileInfo;

import java.util.ArrayList;

class SubscribeNoticeReceiver extends android.content.BroadcastReceiver {
    final SettingSubscribeNoticeActivity activity;

    SubscribeNoticeReceiver(SettingSubscribeNoticeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Loading is hidden for every broadcast, before the action is examined.
        this.activity.hideLoading();
        String action = intent.getAction();
        if (action.equals(NotifyActions.getSubscriptionPackageList)) {
            // clearLists runs before any extra is read; subscribeList is then replaced only when
            // the reply carries a list.
            this.activity.clearLists();
            if (intent.getSerializableExtra("list") != null) {
                ArrayList<UserProfileInfo> list = (ArrayList<UserProfileInfo>) intent.getSerializableExtra("list");
                this.activity.subscribeList = list;
            }

            // With no "exipredtime" extra, the empty-list view is made visible
            // and the message shows the open-count text built from "opencount".
            if (intent.getStringExtra("exipredtime") != null) {
                this.activity.expiredTime = intent.getStringExtra("exipredtime");
            } else {
                this.activity.findViewById(R.id.no_subscriber_list).setVisibility(View.VISIBLE);
                String text = this.activity.getString(R.string.string_super_power_open_count_preffix) + this.activity.getString(R.string.setting_subscribe_notice_title) + this.activity.getString(R.string.string_super_power_open_count_mid) + intent.getStringExtra("opencount") + this.activity.getString(R.string.string_super_power_open_count_suffix);
                this.activity.messageText.setText(text);
            }

            // people carries a count as text; when present, the message built here replaces the
            // one set in the expiry branch above.
            if (intent.getStringExtra("people") != null) {
                this.activity.subscribedNames = intent.getStringExtra("people");
                String text = this.activity.getString(R.string.string_super_power_open_count_preffix)
                        + this.activity.getString(R.string.setting_subscribe_notice_title)
                        + this.activity.getString(R.string.string_super_power_open_count_mid)
                        + intent.getStringExtra("opencount")
                        + this.activity.getString(R.string.string_super_power_open_count_suffix);
                if (this.activity.subscribedNames != null && !this.activity.subscribedNames.equals("")) {
                    // The shown count is people minus the subscriptions already held, taken from
                    // this reply's mySubList if sent, else from the current subscribedList; people
                    // "10" with 3 entries in mySubList gives "7".
                    int encouragecount = Integer.parseInt(this.activity.subscribedNames) - (intent.getSerializableExtra("mySubList") != null ? ((ArrayList<UserProfileInfo>) intent.getSerializableExtra("mySubList")).size() : this.activity.subscribedList.size());
                    this.activity.subscribedNames = "" + encouragecount;

                    // With a non-empty count the text switches to the opened wording, and the list
                    // caption is shown in place of the empty view.
                    text = this.activity.getString(R.string.string_super_power_opened) + this.activity.getString(R.string.string_super_power_sub_prefix) + this.activity.subscribedNames
                            + this.activity.getString(R.string.string_super_power_sub_suffix);
                    this.activity.findViewById(R.id.no_subscriber_list).setVisibility(View.GONE);
                    this.activity.findViewById(R.id.subscribed_notice_list_text).setVisibility(View.VISIBLE);
                } else {
                    // An empty people value hides both the caption and the empty view, and the
                    // open-count wording stays as the text.
                    this.activity.findViewById(R.id.subscribed_notice_list_text).setVisibility(View.GONE);
                    this.activity.findViewById(R.id.no_subscriber_list).setVisibility(View.GONE);
                }
                this.activity.messageText.setText(text);
            }

            // subscribedList is replaced only after the count above; that count already used the
            // new list when this reply carries one.
            if (intent.getSerializableExtra("mySubList") != null) {
                ArrayList<UserProfileInfo> list = (ArrayList<UserProfileInfo>) intent.getSerializableExtra("mySubList");
                this.activity.subscribedList = list;
                for (UserProfileInfo item : list) {
                }
            }

            // Adapters are rebuilt last, so they see every list assigned above.
            this.activity.setupAdapters();
        } else if (action.equals(NotifyActions.buySubscriptionPackageSuccess)) {
            UserProfileInfo detail = (UserProfileInfo) intent.getSerializableExtra("detail");
            // Same counting as SubscribeNoticeHandler: the detail's icon value is parsed and added
            // to subscribedNames, so "7" and "5" give "12"; an empty count just takes the icon
            // value.
            if (this.activity.subscribedNames.equals("")) {
                this.activity.subscribedNames = detail.getIcon();
            } else {
                int current = Integer.parseInt(this.activity.subscribedNames);
                int added = Integer.parseInt(detail.getIcon());
                this.activity.subscribedNames = "" + (current + added);
            }

            this.activity.onGrabSuccess(detail.getSubtitle());
            // Asks for the package list again after the purchase.
            Intent refreshIntent = new Intent();
            refreshIntent.setAction(NotifyActions.actionRequestSubscriptionPackageList);
            this.activity.sendBroadcast(refreshIntent);
        } else if (action.equals(NotifyActions.buySubscriptionPackageFail)) {
            this.activity.showNoMoneyDialog();
        } else {
            // Subscribe-user success and failure end handling with no change.
            if (action.equals(NotifyActions.subscribeUserSuccess)) {
                return;
            }

            if (action.equals(NotifyActions.subscribeUserFail)) {
                return;
            }

            if (action.equals(NotifyActions.getRecommentSubscribeList)) {
                // A recommendation reply without a list is ignored, and the earlier recommendList
                // is kept.
                if (intent.getSerializableExtra("list") != null) {
                    ArrayList<UserProfileInfo> recommendList = (ArrayList<UserProfileInfo>) intent.getSerializableExtra("list");
                    this.activity.recommendList = recommendList;
                    return;
                }
            } else if (action.equals(NotifyActions.downloadIconSuccess)) {
                // Path, type and view id are passed on so the activity can refresh the matching
                // subscribed item.
                String path = intent.getStringExtra("path");
                String type = intent.getStringExtra("type");
                String viewId = intent.getStringExtra("viewid");
                this.activity.refreshSubscribedItem(path, type, viewId);
            }
        }

    }
}
