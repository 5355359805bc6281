package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.PageResult;

/**
 * Handles the protector-list and my-protect-list results, which fill parallel sets of fields in
 * the same way.
 */
class ProtectReceiver3 extends BroadcastReceiver {
	final MyProtectActivity activity;

	ProtectReceiver3(MyProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		if (action != null) {
			// Loading is dismissed for every non-null action, including actions that neither
			// branch handles.
			activity.hideLoading();
			if (action.equals(NotifyActions.notifyRequestProtectorListResult)) {
				// A missing code counts as success.
				int code = intent.getIntExtra("code", 0);
				if (code == 0) {

					ArrayList proList = (ArrayList) intent
							.getSerializableExtra("proList");
					PageResult info = (PageResult) intent
							.getSerializableExtra("info");

					// Each result replaces the list instead of appending, so only the latest
					// response is shown.
					activity.protectorList.clear();
					if (proList.size() > 0) {
						activity.protectorList.addAll(proList);
					}

					if (activity.protectorList.size() == 0)
						activity.showView(activity.protectorEmptyView);
					else {
						activity.hideView(activity.protectorEmptyView);
					}

					activity.protectorAdapter.notifyDataSetChanged();

					// Without a PageResult the rank block is hidden. Otherwise getRank and
					// getPageSize fill the two day texts, each followed by the day string.
					if (info == null) {
						activity.hideView(activity.protectorRankLayout);
					} else {
						activity.showView(activity.protectorRankLayout);

						activity.protectorDaysText.setText(info.getRank()
								+ activity.getString(R.string.day));
						String cur_rank = activity
								.getString(R.string.string_protect_cur_rank);
						// cur_rank must hold one integer placeholder, since getLevel is its only
						// format argument.
						activity.protectorRankText
								.setText(String.format(cur_rank,
										new Object[] { Integer.valueOf(info
												.getLevel()) }));
						activity.protectorTotalText.setText(info.getPageSize()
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

					// The list is replaced by each result, as in the protector branch.
					activity.myProtectList.clear();
					if (proList.size() > 0) {
						activity.myProtectList.addAll(proList);
					}

					if (activity.myProtectList.size() == 0) {
						activity.showView(activity.myProtectEmptyView);
						// An empty list here also turns off the protect setting in the session.
						App.Session.getSettings().setProtectEnabled(false);
					} else {
						activity.hideView(activity.myProtectEmptyView);
					}

					activity.myProtectAdapter.notifyDataSetChanged();

					if (info == null) {
						activity.hideView(activity.myRankLayout);
					} else {
						activity.showView(activity.myRankLayout);

						activity.myDaysText.setText(info.getRank()
								+ activity.getString(R.string.day));

						String cur_rank = activity
								.getString(R.string.string_protect_cur_rank);
						activity.myRankText.setText(String
								.format(cur_rank,
										new Object[] { Integer.valueOf(info
												.getLevel()) }));
						activity.myTotalText.setText(info.getPageSize()
								+ activity.getString(R.string.day));
					}
				}
			}
		}
	}
}
