/*
 * Handles the submit tap on the phone-binding code screen. A non-blank code is broadcast, and the
 * screen swaps from the entry layout to the checking layout, which shows the code. A blank entry
 * only raises a bottom toast.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.duimianduixiang.R;

class BindPhoneCheckCodeClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneCheckCodeClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The raw text is kept on the activity, so later steps can read what was submitted.
        activity.checkCodeInput = activity.checkCodeEdit.getText().toString();
        if (!com.elvavan.cnmeach.util.StringUtils.isBlank(activity.checkCodeInput)) {
            activity.broadcastCode(activity.checkCodeEdit.getText().toString());
            activity.checkCodeTitle.setText(activity.getString(R.string.string_is_check_code));
            // Hiding the entry layout before showing the checking layout leaves exactly one of the
            // two visible.
            activity.writeCodeLayout.setVisibility(View.GONE);
            activity.checkingLayout.setVisibility(View.VISIBLE);
            activity.checkCodeText.setText(activity.checkCodeEdit.getText().toString());
        } else {
            com.elvavan.cnmeach.util.ToastUtil.getInstance().showBottomToast(
                    activity.getString(R.string.string_is_check_code_is_null));
        }
    }
}
