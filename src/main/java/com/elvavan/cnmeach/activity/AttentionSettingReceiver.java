/*
 * Handles two result broadcasts for the activity's attention settings and updates the activity
 * from each. The loading indicator is hidden first for any action, so it clears even when the
 * action matches neither branch. A request result copies four UserCard fields into the activity's
 * setting values and redraws. A setting result reads a status code and then either redraws or
 * shows a toast.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.UserCard;

class AttentionSettingReceiver extends BroadcastReceiver {
    final AttentionSettingActivity activity;

    AttentionSettingReceiver(AttentionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        this.activity.hideLoading();
        UserCard card;
        if(NotifyActions.notifyRequestMyAttentionResult.equals(action)) {
            card = (UserCard)intent.getSerializableExtra("myAttention");
            // UserCard fields carry the settings here: name fills onlineValue, city fills
            // wordSignValue, school fills audioSignValue and job fills photosValue. initViews runs
            // only after all four are assigned.
            this.activity.onlineValue = card.getName();
            this.activity.wordSignValue = card.getCity();
            this.activity.audioSignValue = card.getSchool();
            this.activity.photosValue = card.getJob();
            this.activity.initViews();
        } else if(NotifyActions.notifySettingMyAttentionResult.equals(action)) {
            card = (UserCard)intent.getSerializableExtra("myAttention");
            // The age field holds the status code. 0 redraws the views, and 101 and 102 each show
            // their toast. Any other value, say 500, produces nothing visible.
            int code = card.getAge();
            if(code == 0) {
                this.activity.initViews();
            } else {
                switch(code) {
                    case 101:
                        ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_param_error));
                        break;
                    case 102:
                        ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_no_protect));
                }
            }
        }

    }
}
