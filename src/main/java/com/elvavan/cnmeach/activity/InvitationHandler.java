/*
 * Routes messages posted to the invitation screen. Message 0 returns the chosen user to the caller
 * and closes the screen. Message 1 reloads the list for an invitation type read from an Intent.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import net.dalrira.UserInfo2;

class InvitationHandler extends Handler {

    final SendInvitationActivity activity;

    InvitationHandler(SendInvitationActivity sendInvitationActivity) {
        this.activity = sendInvitationActivity;
    }

    @Override
    public void dispatchMessage(Message message) {
        switch (message.what) {
            case 0: {
                UserInfo2 user = (UserInfo2) message.obj;
                Intent result = new Intent();
                result.putExtra("user", user);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
                break;
            }
            case 1: {
                Intent data = (Intent) message.obj;
                // A null Intent leaves the screen unchanged, and a missing invitationid extra
                // loads type 0.
                if (data != null) {
                    int type = data.getIntExtra("invitationid", 0);
                    activity.loadByType(type);
                }
                break;
            }
        }
    }
}
