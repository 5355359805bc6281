/*
 * Reacts to two broadcasts for the dating profile screen, one reporting that the profile was
 * fetched and one reporting a save attempt.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.dating.manager.DatingProfileManager;
import com.elvavan.cnmeach.dating.model.DatingInfo;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class DatingProfileReceiver extends BroadcastReceiver {

    final DatingProfileActivity datingActivity;

    DatingProfileReceiver(DatingProfileActivity activity) {
        super();
        datingActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // On fetch, profileLoaded is set first so the attribute pickers unlock. The profile is
            // then read from the DatingProfileManager singleton and applied to the screen.
            if (action.equals("loovee_molove_cn_notify_ui_get_dating_profile")) {
                datingActivity.profileLoaded = true;
                datingActivity.hideLoading();
                DatingInfo info = DatingProfileManager.getInstance().getProfile();
                datingActivity.applyProfile(info);
            } else if (action.equals("loovee_molove_cn_notify_ui_save_dating_profile")) {
                datingActivity.hideLoading();
                // A missing success extra counts as failure. Only on success is the activity's
                // edited profile copied into the manager and the screen closed with RESULT_OK; on
                // failure a toast is shown and the screen stays open.
                if (intent.getBooleanExtra("success", false)) {
                    DatingProfileManager.getInstance().setProfile(datingActivity.profile);
                    ToastUtil.getInstance().showCenterToast(datingActivity.getString(R.string.string_dating_profile_saved_tip));
                    datingActivity.setResult(Activity.RESULT_OK);
                    datingActivity.finish();
                } else {
                    ToastUtil.getInstance().showCenterToast(datingActivity.getString(R.string.string_dating_profile_save_failed_tip));
                }
            }
        }
    }
}
