/*
 * Receives a message carrying a user identifier string and opens a profile screen from the
 * AppraiseInfo activity. It opens the own-profile screen when the identifier matches the session
 * user, and otherwise the friend-info screen, reusing a friend-info instance held in that class's
 * static field when one exists.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;

import net.dalrira.UserInfo2;

class AppraiseMessageHandler extends Handler {
    final AppraiseInfo appraiseInfo;

    AppraiseMessageHandler(AppraiseInfo appraiseInfo) {
        this.appraiseInfo = appraiseInfo;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a String or this cast throws ClassCastException; a null obj passes the
        // cast and goes straight into setJid.
        String jid = (String) msg.obj;
        UserInfo2 info = new UserInfo2();
        info.setJid(jid);
        if (info.equals(App.Session)) {
            appraiseInfo.hideLoading();
            final Intent it = new Intent(appraiseInfo,
                    NewPersonInfo.class);
            appraiseInfo.startActivityWithAnim(it);
        } else {
            // An existing friend-info screen is updated in place and this activity closes, rather
            // than launching a second copy.
            if (NewFriendInfo.instance != null) {
                NewFriendInfo.instance.setFriend(info);
                appraiseInfo.finish();
            } else {
                final Intent it = new Intent(appraiseInfo,
                        NewFriendInfo.class);
                it.putExtra("user", info);
                appraiseInfo.startActivityWithAnim(it);

                // With an empty jid, the user list is also refreshed under AppraiseInfo.TAG and
                // hideLoading is called.
                if (TextUtils.isEmpty(jid)) {
                    App.fromContext((Context) appraiseInfo).getImageCache().setTagActive(true, AppraiseInfo.TAG);
                    appraiseInfo.hideLoading();
                }
            }
        }
    }
}
