/*
 * Handles the protect screen's server results. For any broadcast with a non-null action, it hides
 * the loading indicator before checking which action arrived. A price-list result refills
 * protectItems and redraws them. An upgrade result maps its code to a toast and finishes the
 * activity on success.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.PageResult;

import java.util.ArrayList;

class ProtectReceiver extends BroadcastReceiver {

	final UpGreadeProtectActivity activity;

	ProtectReceiver(UpGreadeProtectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if (action != null) {
			activity.hideLoading();
			if (action.equals(NotifyActions.notifyGetProtectPriceListResult)) {
				// A missing code reads as 0. Any non-zero code leaves the items untouched and
				// shows no message.
				int code = intent.getIntExtra("code", 0);
				if (code == 0) {
					ArrayList<PageResult> arrayList = (ArrayList<PageResult>) intent
							.getSerializableExtra("proPriceList");
					// An empty or missing list keeps the previous items, but populateProtectItems
					// still redraws from them.
					if (arrayList != null && arrayList.size() > 0) {
						activity.protectItems.clear();
						activity.protectItems.addAll(arrayList);
					}
					activity.populateProtectItems();
				}
			} else if (action
					.equals(NotifyActions.notifyUpgradeProtectLevelResult)) {
				int code = intent.getIntExtra("code", 0);
				// Codes 0, 101, 102, 103, 106 and 107 each show a toast. Any other code, such as
				// 104, shows nothing and leaves the screen open.
				switch (code) {
				case 0:
					activity.finish();
					ToastUtil
							.getInstance()
							.showCenterToast(
									activity.getString(R.string.string_upgreade_protect_success));
					break;
				case 101:
					ToastUtil
							.getInstance()
							.showCenterToast(
									activity.getString(R.string.string_user_not_enable_proetct_upgreade_fail));
					break;
				case 102:
					// 金币不足
					ToastUtil
							.getInstance()
							.showCenterToast(
									activity.getString(R.string.string_gold_not_enough));
					break;
				case 103:
					ToastUtil
							.getInstance()
							.showCenterToast(
									activity.getString(R.string.string_protect_level_fail));
					break;
				case 106:
					// 你和对方处于黑名单状态
					ToastUtil
							.getInstance()
							.showCenterToast(
									activity.getString(R.string.string_me_side_in_black_list_not_upgreade_protect));
					break;
				case 107:
					// 对方和你处于黑名单状态
					ToastUtil
							.getInstance()
							.showCenterToast(
									activity.getString(R.string.string_other_side_in_black_list_not_upgreade_protect));
					break;
				}
			}
		}
	}

}
