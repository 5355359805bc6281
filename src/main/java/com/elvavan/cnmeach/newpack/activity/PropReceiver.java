package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;

class PropReceiver extends BroadcastReceiver {
    PropReceiver(PropsBuyPropActivity activity) {
        super();
        this.activity = activity;
    }

    public void onReceive(android.content.Context context, android.content.Intent intent) {
        java.lang.String action = intent.getAction();
        activity.hideLoading();
        if (action.equals(net.dalrira.NotifyActions.actionRequestGetBuyPropsInfo)) {
            java.util.ArrayList<net.dalrira.WalletInfo> lists = (java.util.ArrayList<net.dalrira.WalletInfo>) intent.getSerializableExtra("list");
            // An empty or missing list leaves the previous propList untouched. The current prop,
            // count and canbuy flag below are still read.
            if (lists != null && lists.size() > 0) {
                activity.propList.clear();
                activity.propList.addAll(lists);
                // With one option or fewer there is nothing to compare, so the unit price line is
                // hidden.
                if (activity.propList == null || activity.propList.size() <= 1) {
                    activity.goneView(activity.unitPriceView);
                } else {
                    activity.showView(activity.unitPriceView);
                    int i = 0;
                    while (i < activity.propList.size()) {
                        // show the price of the entry that covers exactly one unit
                        if ((int) (((net.dalrira.WalletInfo) activity.propList.get(i)).getBalance() / activity.secondsPerMonth) == 1) {
                            activity.unitPriceView.setText(activity.describePrice((net.dalrira.WalletInfo) activity.propList.get(i)));
                            break;
                        } else {
                            i++;
                        }
                    }
                }
            }
            net.dalrira.WalletInfo prop = (net.dalrira.WalletInfo) intent.getSerializableExtra("curprop");
            if (prop != null) {
                activity.ownedProp = prop;
            }
            // The cast yields null when the extra is absent.
            activity.ownedCount = (java.lang.Integer) intent.getSerializableExtra("propBuyCount");
            // showPrice defaults to true when canbuy is missing.
            activity.showPrice = intent.getBooleanExtra("canbuy", true);
            activity.refreshPropList();
        } else if (action.equals(net.dalrira.NotifyActions.getSubscriptionPackageList)) {
            if (intent.getSerializableExtra("mySubList") != null) {
                java.util.ArrayList<net.dalrira.UserProfileInfo> userProfileList = (java.util.ArrayList<net.dalrira.UserProfileInfo>) intent.getSerializableExtra("mySubList");
                if (userProfileList != null) {
                    activity.notices.clear();
                    activity.notices.addAll(userProfileList);
                }
            }
            activity.refreshNotices();
        } else if (action.equals(net.dalrira.NotifyActions.getRechargePackageList)) {
            java.lang.String gold = intent.getStringExtra("gold");
            // Only a non-blank, all-digit string is parsed. Otherwise the old balance stays, but
            // the banner is still refreshed.
            if (!com.elvavan.cnmeach.util.StringUtils.isBlank(gold) && activity.isDigits(gold)) {
                activity.balanceAmount = java.lang.Integer.parseInt(gold);
            }
            activity.moneyBanner.refresh();
        }
    }

    final PropsBuyPropActivity activity;
}
