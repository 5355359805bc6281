package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class PropsMallReceiver extends BroadcastReceiver {
    PropsMallReceiver(PropsMallMainActivity activity) {
        super();
        this.activity = activity;
    }

    public void onReceive(android.content.Context context, android.content.Intent intent) {
        java.lang.String action = intent.getAction();
        activity.hideLoading();
        if (action.equals(net.dalrira.NotifyActions.actionNotifyGetMyPropsList)) {
            // Cleared before the null check, so a missing or empty list leaves myProps empty.
            activity.myProps.clear();
            java.util.ArrayList<net.dalrira.WalletInfo> lists = (java.util.ArrayList<net.dalrira.WalletInfo>) intent.getSerializableExtra("list");
            if (lists != null && lists.size() > 0) {
                activity.myProps.addAll(lists);
            }
            // Defaults to 0 when the extra is absent.
            activity.unusedCounter = intent.getIntExtra("propSubscribecount", 0);
            activity.onPlayStop();
            activity.refreshHandler.removeMessages(activity.requestCode);
        } else if (action.equals(net.dalrira.NotifyActions.actionNotifyGetPurchaseInfoList)) {
            // Records come from the static propsCache, not from the intent. The cache is emptied
            // after copying so the same records are not added twice.
            if (com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity.propsCache != null && com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity.propsCache.size() > 0) {
                activity.purchaseRecords.clear();
                activity.purchaseRecords.addAll(com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity.propsCache);
                com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity.propsCache.clear();
            }
            activity.registerActionReceiver();
            activity.refreshHandler.removeMessages(activity.requestCode);
        } else if (action.equals(net.dalrira.NotifyActions.actionNotifyDeletePurchaseInfoResult)) {
            activity.purchaseDetailsProgressBar.setVisibility(View.GONE);
            boolean rst = intent.getBooleanExtra("bool", false);
            // On failure the records are kept and the pending refresh message stays queued.
            if (rst) {
                com.elvavan.cnmeach.util.ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_clean_success));
                activity.purchaseRecords.clear();
                activity.registerActionReceiver();
                activity.refreshHandler.removeMessages(activity.requestCode);
            } else {
                com.elvavan.cnmeach.util.ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_clean_fail));
            }
        }
    }

    final PropsMallMainActivity activity;
}
