/*
 * Fills MyProtectActivity's two protection tabs from broadcast results. For each of the two
 * handled actions, a code of 0 replaces one list, protectList or mineList, with the received
 * proList. It then shows or hides that tab's notice view depending on whether the list is empty,
 * refreshes its adapter, and fills or hides its bottom summary from the PageResult. Loading is
 * hidden for any non-null action, including ones this receiver does not handle.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.PageResult;

class ProtectReceiver3 extends BroadcastReceiver {
	final MyProtectActivity activity;

	ProtectReceiver3(MyProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action != null) {
			activity.hideLoading();
			if (action.equals(NotifyActions.notifyRequestProtectorListResult)) {
				// A missing code defaults to 0 and counts as success.
				int code = intent.getIntExtra("code", 0);
				if (code == 0) {

					ArrayList proList = (ArrayList) intent
							.getSerializableExtra("proList");
					PageResult info = (PageResult) intent
							.getSerializableExtra("info");

					// Clearing before adding makes each result replace the list rather than append
					// to it.
					activity.protectList.clear();
					if (proList.size() > 0) {
						activity.protectList.addAll(proList);
					}

					if (activity.protectList.size() == 0)
						activity.showView(activity.protectNoticeLayout);
					else {
						activity.goneView(activity.protectNoticeLayout);
					}

					activity.protectAdapter.notifyDataSetChanged();

					if (info == null) {
						activity.goneView(activity.protectBottomLayout);
					} else {
						activity.showView(activity.protectBottomLayout);

						// The summary reuses PageResult fields: rank is shown as a day count,
						// level is formatted into the current-rank string, and pageSize is shown
						// as the first-day distance in days.
						activity.protectSumDays.setText(info.getRank()
								+ activity.getString(R.string.day));
						String cur_rank = activity
								.getString(R.string.string_protect_cur_rank);
						activity.protectCurRank
								.setText(String.format(cur_rank,
										new Object[] { Integer.valueOf(info
												.getLevel()) }));
						activity.protectFirstDayDistance.setText(info.getPageSize()
								+ activity.getString(R.string.day));
					}
				}
			} else if (action
					.equals(NotifyActions.notifyGetMyProtectUserListResult)) {
				int code = intent.getIntExtra("code", 0);
				if (code == 0) {

					ArrayList proList = (ArrayList) intent
							.getSerializableExtra("proList");
					PageResult info = (PageResult) intent
							.getSerializableExtra("info");

					activity.mineList.clear();
					if (proList.size() > 0) {
						activity.mineList.addAll(proList);
					}

					if (activity.mineList.size() == 0) {
						activity.showView(activity.mineNoticeLayout);
						// An empty list of users you protect also turns the protect setting off in
						// the session settings.
						App.Session.getSettings().setProtectEnabled(false);
					} else {
						activity.goneView(activity.mineNoticeLayout);
					}

					activity.mineAdapter.notifyDataSetChanged();

					if (info == null) {
						activity.goneView(activity.mineBottomLayout);
					} else {
						activity.showView(activity.mineBottomLayout);

						activity.mineSumDays.setText(info.getRank()
								+ activity.getString(R.string.day));

						String cur_rank = activity
								.getString(R.string.string_protect_cur_rank);
						activity.mineCurRank.setText(String
								.format(cur_rank,
										new Object[] { Integer.valueOf(info
												.getLevel()) }));
						activity.mineFirstDayDistance.setText(info.getPageSize()
								+ activity.getString(R.string.day));
					}
				}
			}
		}
	}
}
