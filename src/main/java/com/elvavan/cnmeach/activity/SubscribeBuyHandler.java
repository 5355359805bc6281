/*
 * Handler that acts only on what == 1 messages carrying a UserProfileInfo. It logs a purchase
 * event with the product title; then, if the network and login check passes, it shows loading and
 * the purchase confirmation dialog. Other message codes are ignored.
 */
package com.elvavan.cnmeach.activity;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.UserProfileInfo;

class SubscribeBuyHandler extends Handler {
    final SettingSubscribeNoticeActivity activity;

    SubscribeBuyHandler(SettingSubscribeNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            UserProfileInfo profileInfo = (UserProfileInfo)message.obj;
            EventTracker.onEvent(this.activity, "BUY_SUBSCRIBE_PRIVILEGE", new String[]{"产品ID"}, new String[]{profileInfo.getTitle()});
            // When the network and login check fails, the logged event is the only effect.
            if (profileInfo != null && App.checkNetAndLogin()) {
                this.activity.showLoading();
                this.activity.showBuyConfirmDialog(profileInfo);
                return;
            }
        }

    }
}
