/*
 * Selects female on the registration screen. It hides the soft keyboard, shows the sex reminder
 * toast only while isFirstRun is still false, swaps the two gender backgrounds and sets
 * pendingCount to 2, where the male listener sets 1.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class FemaleGenderClickListener implements View.OnClickListener {
    final EnterPersonInfoActivity activity;

    FemaleGenderClickListener(EnterPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // getCurrentFocus returns null when no view has focus; the catch logs that and lets the
        // selection still apply.
        try {
            App.inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!this.activity.isFirstRun) {
            this.activity.isFirstRun = true;
            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_enter_person_info_sex_alert));
        }
        this.activity.manLayout.setBackgroundResource(R.drawable.registration_gender_off);
        this.activity.womenLayout.setBackgroundResource(R.drawable.registration_gender_woman);
        this.activity.pendingCount = 2;
    }
}
