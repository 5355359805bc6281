/*
 * Updates the blacklist screen from result broadcasts and hides the loading indicator before
 * looking at the action. Pages of personal or organization entries are appended to the activity's
 * shared users list, and the list or its empty view is shown. Deleting a personal entry removes
 * the row at selectedIndex, which the long-click listener set. Removing an organization entry
 * finds the row by jid instead. Organization removal failures become toasts.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

class BlackListReceiver extends BroadcastReceiver {

	final UserBlackListActivity activity;

	BlackListReceiver(UserBlackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.hideLoading();
		String action = intent.getAction();
		if (action.equals(NotifyActions.getUserBlackListResult)) {
			activity.listView.finishLoad();
			ArrayList<UserInfo2> blackList = (ArrayList<UserInfo2>) intent
					.getSerializableExtra("list");
			// A missing flag counts as false, which ends paging.
			boolean hasMore = intent.getBooleanExtra("hasMore", false);
			activity.listView.setHasMore(hasMore);
			// Pages are appended, not replaced. An empty page hides the list only if no earlier page
			// filled it.
			if (blackList != null && blackList.size() > 0) {
				activity.hasData = true;
				activity.users.addAll(blackList);
				activity.setListVisible(true);
			} else if (activity.users.isEmpty()) {
				activity.setListVisible(false);
			}
			if (activity.adapter != null)
				activity.adapter.notifyDataSetChanged();
		} else if (action.equals(NotifyActions.delUserBlackListResult)) {
			// A non-empty jid only signals success. The row to remove comes from selectedIndex,
			// not from this jid.
			String jid = intent.getStringExtra("jid");
			if (jid != null && jid.length() > 0) {
				ToastUtil
						.getInstance()
						.showCenterToast(
								activity.getString(R.string.string_del_black_list_success_text));
				// selectedIndex must still point at the user whose deletion was requested. The
				// list must not have changed between the long press and this broadcast.
				activity.users.remove(activity.selectedIndex);

				if (activity.adapter != null)
					activity.adapter.notifyDataSetChanged();

				if (activity.users != null && activity.users.size() > 0) {
					activity.setListVisible(true);
				} else {
					activity.setListVisible(false);
				}
			}
		} else if (action.equals(NotifyActions.downloadIconSuccess)) {
			String path = intent.getStringExtra("path");
			String viewId = intent.getStringExtra("viewid");
			String flag = intent.getStringExtra("type");
			if (flag.equals(UserBlackListActivity.iconType)) {
			}
		} else if (action
				.equals(NotifyActions.notifyGetOrganizationBlackListResult)) {
			activity.listView.finishLoad();
			activity.hideLoading();
			// A missing code reads as 0 and is handled as success.
			int code = intent.getIntExtra("code", 0);
			ArrayList<UserInfo2> blistList = (ArrayList<UserInfo2>) intent
					.getSerializableExtra("blackList");
			// This result uses the key "more", while the personal list uses "hasMore".
			boolean más = intent.getBooleanExtra("more", false);
			activity.listView.setHasMore(más);
			// An empty result with no earlier rows and a non-zero code show the organization
			// empty texts at size 18.
			if (code == 0) {
				if (blistList != null && blistList.size() > 0) {
					activity.hasData = true;
					activity.users.addAll(blistList);
					activity.setListVisible(true);
				} else if (activity.users.isEmpty()) {
					activity.setListVisible(false);
					activity.setTextIfNotEmpty(
							activity.noBlackListUpText,
							activity.getString(R.string.string_organizaiton_blacklist_is_null));
					activity.noBlackListUpText.setTextSize(18);
					activity.setTextIfNotEmpty(
							activity.noBlackListButtonText,
							activity.getString(R.string.string_organizaiton_blacklist_is_explain));
				}
				if (activity.adapter != null)
					activity.adapter.notifyDataSetChanged();
			} else {
				// A non-zero code hides the list and the upper empty text, whatever rows were
				// already loaded. Both texts are still set.
				activity.setListVisible(false);
				activity.goneView((View) activity.noBlackListUpText);
				activity.setTextIfNotEmpty(
						activity.noBlackListUpText,
						activity.getString(R.string.string_organizaiton_blacklist_is_null));
				activity.noBlackListUpText.setTextSize(18);
				activity.setTextIfNotEmpty(
						activity.noBlackListButtonText,
						activity.getString(R.string.string_organizaiton_blacklist_is_explain));
			}
		} else if (action
				.equals(NotifyActions.notifyRemoveOrganizationBlackListResult)) {
			// A missing code reads as 0, the success branch.
			int code = intent.getIntExtra("code", 0);
			switch (code) {
			case 0:
				String jid = intent.getStringExtra("jid");
				if (jid != null && !TextUtils.isEmpty(jid)) {
					UserInfo2 user = new UserInfo2();
					user.setJid(jid);
					// The lookup uses a UserInfo2 that has only its jid set. It finds the row only
					// if UserInfo2 equality compares jids.
					if (activity.users.contains(user)) {
						activity.users.remove(user);
						activity.adapter.notifyDataSetChanged();
					}
					if (activity.users != null
							&& activity.users.size() > 0) {
					} else {
						// Only when the last row is gone do the organization empty texts replace
						// the list. If rows remain, the list is left as it is.
						activity.setListVisible(false);
						activity.setTextIfNotEmpty(
								activity.noBlackListUpText,
								activity.getString(R.string.string_organizaiton_blacklist_is_null));
						activity.noBlackListUpText.setTextSize(18);
						activity.setTextIfNotEmpty(
								activity.noBlackListButtonText,
								activity.getString(R.string.string_organizaiton_blacklist_is_explain));
					}
				}
				break;
			// Codes 101, 102, 103 and 999 each show their own failure toast. Any other non-zero
			// code shows nothing.
			case 101:
				ToastUtil
						.getInstance()
						.showCenterToast(
								context.getString(R.string.string_remove_organization_black_list_fail_toast_one));
				break;
			case 102:
				ToastUtil
						.getInstance()
						.showCenterToast(
								context.getString(R.string.string_remove_organization_black_list_fail_toast_two));
				break;
			case 103:
				ToastUtil
						.getInstance()
						.showCenterToast(
								context.getString(R.string.string_remove_organization_black_list_fail_toast_three));
				break;
			case 999:
				ToastUtil
						.getInstance()
						.showCenterToast(
								context.getString(R.string.string_remove_organization_black_list_fail_toast_four));
				break;
			}
		}
	}
}
