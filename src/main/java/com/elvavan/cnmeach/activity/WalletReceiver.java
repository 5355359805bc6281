/*
 * Updates MyWallet from wallet broadcasts, hiding the loading state for every non-null intent. A
 * package-list result saves any new gold and yuanbao to App.Session and the stored profile, shows
 * both balances in the value fields and by id, and replaces profileItems. Other actions update the
 * points display, show a success toast and reload after a recharge, or request the recharge
 * packages again after a gold award.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.SdkConfig;
import net.dalrira.UserPrefs;

class WalletReceiver extends BroadcastReceiver {
	final MyWallet wallet;

	WalletReceiver(MyWallet wallet) {
		this.wallet = wallet;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			wallet.hideLoading();
			String action = intent.getAction();
			if (action.equals(NotifyActions.getRechargePackageList)) {
				String gold = intent.getStringExtra("gold");
				String yuanbao = intent.getStringExtra("yuanbao");
				// Each balance is saved only when present, and the displays below read from
				// App.Session, so a missing extra leaves the previous value on screen.
				if (!TextUtils.isEmpty(yuanbao)) {
					App.Session.setYuanbao(yuanbao);
					UserPrefs.saveProfile(App.Session);
				}
				if (!StringUtils.isBlank(gold)) {
					App.Session.setGold(gold);
					UserPrefs.saveProfile(App.Session);
				}
				wallet.myGoldValue.setText(App.Session.getGold());
				wallet.mySilverValue.setText(App.Session.getYuanbao());
				wallet.setTextById(R.id.my_jinbi, App.Session.getGold());
				wallet.setTextById(R.id.my_yinbi, App.Session.getYuanbao());
				// profileItems is replaced with whatever the list extra holds, null included.
				wallet.profileItems = (ArrayList<SdkConfig>) intent.getSerializableExtra("list");

			} else if (action.equals(NotifyActions.getMyPoints)) {
				String points = intent.getStringExtra("points");
				if (!StringUtils.isBlank(points)) {
					wallet.myScoreValue.setText(points);
					wallet.setTextById(R.id.my_point, points);
				}
			} else if (action.equals(NotifyActions.getMyInfomation)) {
				// Here the points come from the session rather than from the intent.
				wallet.myScoreValue.setText(App.Session.getPoints());
			} else if (action.equals(NotifyActions.rechargeSuccess)) {
				ToastUtil.getInstance().showCenterToast(wallet.getString(R.string.recharge_success));
				wallet.requestWalletData();
			} else if (action.equals(NotifyActions.receiveGoldAward)) {
				// A gold award only sends a new recharge-package request; it does not change any
				// balance in this branch.
				wallet.sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
			}
		}
	}
}
