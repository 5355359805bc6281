/*
 * Routes messages by what, each carrying a jid string in obj. Message 0 handles a request, 1
 * rejects one, and 2 opens the NewFriendInfo profile for that jid. Because dispatchMessage itself
 * is overridden, Runnables posted to this handler are not run.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.activity.NewFriendInfo;
import net.dalrira.UserInfo2;

class ReqlistMessageHandler extends Handler {

    final OrganizationReqlistActivity activity;

    ReqlistMessageHandler(OrganizationReqlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String jid = (String) msg.obj;
                activity.handleRequest(jid);
                break;
            case 1:
                String commonInfoJid = (String) msg.obj;
                // The false flag is passed unchanged to rejectRequests.
                activity.rejectRequests(commonInfoJid, false);
                break;
            case 2:
                String whereFrom = (String) msg.obj;
                Intent intent = new Intent();
                // Only the jid is set on this UserInfo2; that is all the profile screen is given.
                UserInfo2 user = new UserInfo2();
                user.setJid(whereFrom);
                intent.setClass(activity, NewFriendInfo.class);
                intent.putExtra("user", user);
                activity.startActivityWithAnim(intent);
                break;
            default:
                break;
        }
    }

}
