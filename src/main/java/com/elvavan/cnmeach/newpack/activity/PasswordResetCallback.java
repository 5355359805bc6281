package com.elvavan.cnmeach.newpack.activity;

import android.os.Bundle;
import android.os.Message;

import net.dalrira.HttpResultWrap;
import net.calnovan.ResultCallback;

/**
 * Every outcome is posted to the activity handler as arg1 = 1 with a Boolean in obj, delayed 2000
 * ms. onSuccess posts nothing; the result comes through onBundleReceived as boolean "result"
 * (true = the server accepted the address).
 */
class PasswordResetCallback implements ResultCallback {
        final ForgotPassActivity activity;
    PasswordResetCallback (ForgotPassActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(HttpResultWrap wrap) {
        }

        @Override
        public void onBundleReceived(Bundle data) {
            boolean b=  data.getBoolean("result");
            Message msg = activity.handler.obtainMessage();
            msg.arg1 = 1;
            msg.obj = b;
            activity.handler.sendMessageDelayed(msg, 2000);
        }

        @Override
        public void onError(Exception e) {
            Message msg = activity.handler.obtainMessage();
            msg.arg1 = 1;
            // An error is reported the same way as a not-found result.
            msg.obj = false;
            activity.handler.sendMessageDelayed(msg, 2000);
        }
    }
