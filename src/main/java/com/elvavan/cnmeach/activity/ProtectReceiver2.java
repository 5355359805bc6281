/*
 * Handles two protection broadcasts for the purchase screen. The price-list result refills
 * protectItems and redraws the list. The use-protection result either opens the protection info
 * screen or explains the failure in a toast. Any broadcast with an action hides the loading
 * indicator first.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.PageResult;

import java.util.ArrayList;

class ProtectReceiver2  extends BroadcastReceiver{
	final EnableProtectActivity activity;

	ProtectReceiver2(EnableProtectActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action != null) {
			activity.hideLoading();
			if (action.equals(NotifyActions.notifyGetProtectPriceListResult)) {
				// A missing code extra reads as 0 and counts as success.
				int code = intent.getIntExtra("code", 0);
				if (code == 0) {
					@SuppressWarnings("unchecked")
					ArrayList<PageResult> list = (ArrayList<PageResult>) intent
							.getSerializableExtra("proPriceList");
					// The old items are cleared even when the new list is null or empty, leaving
					// the screen with no items.
					activity.protectItems.clear();
					if (list != null && list.size() > 0)
						activity.protectItems.addAll(list);
					activity.refreshItemList();
				}
			} else if (action.equals(NotifyActions.notifyRequestUseProtectResult)) {
				int code = intent.getIntExtra("code", 0);
				switch (code) {
				// Success flags the session user as protected and opens the info screen, passing
				// the target jid and the user's own jid as protector. It then finishes this screen
				// before showing the toast.
				case 0:
					App.Session.getUserInfo().setHasProtect(true);
					Intent protectInfoIntent = new Intent(activity,
							ProtectInfoActivity.class);
					protectInfoIntent.putExtra("jid", activity.jid);
					protectInfoIntent.putExtra("protector", App.Session.getJid());
					activity.startActivityWithAnim(protectInfoIntent);
					activity.finish();
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_protect_success));
					break;
				case 101:
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_protect_object_fail));
					break;
				case 102:
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_gold_not_enough));
					break;
				case 105:
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_this_buy_object_not_exist));
					break;
				case 103:
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_protect_level_fail));
					break;
				case 104:
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_not_allow_protect_one_self));
					break;
				case 106:
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_me_side_in_black_list_not_enable_protect));
					break;
				case 107:
					ToastUtil.getInstance().showCenterToast(
							activity.getString(R.string.string_other_side_in_black_list_not_enable_protect));
					break;
				// Codes other than 0 and 101 to 107 are ignored without any feedback.
				default:
					break;
				}
			}
		}
	}
}
