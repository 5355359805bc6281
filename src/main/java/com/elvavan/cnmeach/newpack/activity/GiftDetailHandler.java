/*
 * Handler on the received-gift detail screen that turns a message carrying a gift receiver into a
 * profile screen for that receiver, started with the activity's animated start.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.activity.NewFriendInfo;

import net.dalrira.GiftReceiverInfo;
import net.dalrira.UserProfile;

class GiftDetailHandler extends Handler {
    final ReceiveGiftDetailInfoActivity activity;

    GiftDetailHandler(ReceiveGiftDetailInfoActivity receivegiftdetailinfoactivity) {
        activity = receivegiftdetailinfoactivity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Only arg1 1 is handled. The profile passed on carries just the user id taken from
        // getCode.
        if (msg.arg1 == 1)
        {
            // obj must be a GiftReceiverInfo, as GiftRecordItemClickListener sends; any other type
            // throws ClassCastException, and null throws NullPointerException at getCode.
            GiftReceiverInfo info = (GiftReceiverInfo) msg.obj;
            Intent intent = new Intent();
            intent.setClass(activity, NewFriendInfo.class);
            UserProfile user = new UserProfile();
            user.setUserId(info.getCode());
            // The profile travels under the "user" key.
            intent.putExtra("user", user);
            activity.startActivityWithAnim(intent);
        }
    }
}
