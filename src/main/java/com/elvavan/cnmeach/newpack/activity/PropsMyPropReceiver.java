package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;

class PropsMyPropReceiver extends BroadcastReceiver {
    PropsMyPropReceiver(PropsMyPropInfoDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public void onReceive(android.content.Context context, android.content.Intent intent) {
        java.lang.String action = intent.getAction();
        activity.hideLoading();
        if (action.equals(net.dalrira.NotifyActions.actionNotifyEffectiveProp)) {
            boolean bool = intent.getBooleanExtra("bool", false);
            // Only a true result acts: it requests the self card, marks the prop verified, redraws
            // the detail, applies the prop and broadcasts a new prop query. A false result changes
            // nothing.
            if (bool) {
                net.calnovan.LooveeService.controller.requestSelfCard();
                activity.prop.setVerified(bool);
                activity.updateDetailView();
                activity.applyProp(activity.prop);
                activity.broadcastPropQuery();
            }
        } else if (action.equals(net.dalrira.NotifyActions.getSubscriptionPackageList)) {
            // The list is replaced only when present, but updateNoticeList runs either way.
            if (intent.getSerializableExtra("mySubList") != null) {
                java.util.ArrayList<net.dalrira.UserProfileInfo> userProfileList = (java.util.ArrayList<net.dalrira.UserProfileInfo>) intent.getSerializableExtra("mySubList");
                if (userProfileList != null) {
                    activity.noticeItems.clear();
                    activity.noticeItems.addAll(userProfileList);
                }
            }
            activity.updateNoticeList();
        }
    }

    final PropsMyPropInfoDetailActivity activity;
}
