/*
 * Confirms the sex dialog: it shows selectedSex, which SexWheelListener updates as the wheel
 * turns, sets isFirstRun and shows the sex reminder toast on every confirm before dismissing.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class SexDialogClickListener implements DialogInterface.OnClickListener {
    final EnterPersonInfoActivity activity;

    SexDialogClickListener(EnterPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.sexText.setText(this.activity.selectedSex);
        this.activity.isFirstRun = true;
        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_enter_person_info_sex_alert));
        dialog.dismiss();
    }
}
