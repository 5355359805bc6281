/*
 * Selects male on the registration screen. It hides the soft keyboard, shows the sex reminder
 * toast only while isFirstRun is still false, swaps the two gender backgrounds and sets
 * pendingCount to 1, where the female listener sets 2.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class MaleGenderClickListener implements View.OnClickListener {
    final EnterPersonInfoActivity activity;

    MaleGenderClickListener(EnterPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Hiding fails when nothing has focus, because getCurrentFocus then returns null; the
        // exception is logged and the selection still applies.
        try {
            App.inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!this.activity.isFirstRun) {
            this.activity.isFirstRun = true;
            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_enter_person_info_sex_alert));
        }
        this.activity.manLayout.setBackgroundResource(R.drawable.registration_gender_man);
        this.activity.womenLayout.setBackgroundResource(R.drawable.registration_gender_off);
        this.activity.pendingCount = 1;
    }
}
