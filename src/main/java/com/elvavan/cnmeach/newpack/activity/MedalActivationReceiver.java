/*
 * Receiver for the medal activation result in MedalActivity. Each delivery hides the loading
 * indicator and calls registerActionReceiver on the activity. For a non-empty action, a code of 0
 * marks the medal with the given id as activated and closes any open popup, while any other code
 * shows a centred failure toast.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.MedalLevel;

class MedalActivationReceiver extends BroadcastReceiver {
    final MedalActivity activity;

    MedalActivationReceiver(MedalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        this.activity.hideLoading();
        this.activity.registerActionReceiver();
        if (!TextUtils.isEmpty(action)) {
            // A missing code extra defaults to 0, so it is handled as a success.
            int code = intent.getIntExtra("code", 0);
            String id = intent.getStringExtra("id");
            intent.getStringExtra("level");
            MedalLevel nextLevel = (MedalLevel) intent.getSerializableExtra("nextLevel");
            switch (code) {
                case 0:
                    this.activity.onMedalActivated(id);
                    if (this.activity.popupWindow != null) {
                        this.activity.popupWindow.dismiss();
                        break;
                    }
                    break;
                default:
                    ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_active_medal_failed));
                    break;
            }
        }
    }
}
