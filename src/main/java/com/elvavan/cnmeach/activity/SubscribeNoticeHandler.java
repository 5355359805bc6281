/*
 * Handler for the status messages that SubscribeNoticeCallback sends. arg1 0 applies a successful
 * purchase, 1 shows the no-money dialog, and any other value only hides loading.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import net.dalrira.NotifyActions;
import net.dalrira.UserProfileInfo;

class SubscribeNoticeHandler extends Handler {
    final SettingSubscribeNoticeActivity activity;

    SubscribeNoticeHandler(SettingSubscribeNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        this.activity.hideLoading();
        if (message.arg1 == 0) {
            UserProfileInfo profileInfo = (UserProfileInfo) message.obj;
            // subscribedNames holds a count as text. An empty value takes the bought icon value as
            // is; otherwise both are parsed and summed, so "3" plus "5" becomes "8".
            if (this.activity.subscribedNames.equals("")) {
                this.activity.subscribedNames = profileInfo.getIcon();
            } else {
                int current = Integer.parseInt(this.activity.subscribedNames);
                int added = Integer.parseInt(profileInfo.getIcon());
                this.activity.subscribedNames = "" + (current + added);
            }

            this.activity.onGrabSuccess(profileInfo.getSubtitle());
            // Broadcasts a request for the package list again after the purchase.
            Intent refreshIntent = new Intent();
            refreshIntent.setAction(NotifyActions.actionRequestSubscriptionPackageList);
            this.activity.sendBroadcast(refreshIntent);
        } else if (message.arg1 == 1) {
            this.activity.showNoMoneyDialog();
        }

    }
}
