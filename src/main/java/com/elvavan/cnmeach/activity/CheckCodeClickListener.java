/*
 * Submits the invitation code typed into checkCodeInput. A blank entry only shows a toast;
 * otherwise the code is sent for verification and the popup switches from the input row to a
 * checking view that echoes the code. The verdict arrives later through RegisterResultReceiver,
 * which adopts inviteString as inviteCode on success.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

class CheckCodeClickListener implements View.OnClickListener {
    final EnterPersonInfoActivity activity;

    CheckCodeClickListener(EnterPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The typed code is kept in inviteString; a successful check result adopts it as
        // inviteCode.
        this.activity.inviteString = this.activity.checkCodeInput.getText().toString();
        if (StringUtils.isBlank(this.activity.inviteString)) {
            ToastUtil.getInstance().showBottomToast(this.activity.getString(R.string.string_is_check_code_is_null));
            return;
        }
        // The text is read from the field again here; it matches inviteString because both reads
        // happen within this one call.
        this.activity.sendVerifyCode(this.activity.checkCodeInput.getText().toString());
        this.activity.checkCodeTitle.setText(this.activity.getString(R.string.string_is_check_code));
        // The input row is swapped for the checking state.
        this.activity.writeCodeLayout.setVisibility(View.GONE);
        this.activity.checkingLayout.setVisibility(View.VISIBLE);
        this.activity.checkCodeText.setText(this.activity.checkCodeInput.getText().toString());
    }
}
