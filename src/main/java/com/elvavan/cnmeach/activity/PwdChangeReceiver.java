/*
 * Waits for the result of saving the personal intro and hides the loading indicator when it
 * arrives. Only code 0 closes the screen with a success toast; other codes leave the screen open
 * with the user's text. A missing code counts as 0.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

class PwdChangeReceiver extends BroadcastReceiver {
    final EditPersonIntroActivity activity;

    PwdChangeReceiver(EditPersonIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null
                && action
                .equals(NotifyActions.notifyEditPersonIntroResult)) {
            activity.hideLoading();
            int code = intent.getIntExtra("code", 0);
            if (code == 0) {
                activity.finish();
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_change_pwd_change_success));
            }
        }
    }

}
