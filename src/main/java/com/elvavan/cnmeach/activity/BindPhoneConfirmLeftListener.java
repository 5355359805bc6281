/*
 * Confirms the phone number in the bind dialog. It starts the 120-second countdown, requests a
 * bindphone verification code for the full number, moves focus to the code field and closes the
 * dialog.
 */
package com.elvavan.cnmeach.activity;

import android.app.Dialog;
import android.view.View;

class BindPhoneConfirmLeftListener implements View.OnClickListener {
    final BindPhoneActivity activity;
    final Dialog dialog;

    BindPhoneConfirmLeftListener(BindPhoneActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.countryCodeText.getText().toString().trim();
        // The plus is dropped so the number is the country code followed by the digits, e.g. +86
        // and 1380000 become 861380000.
        if (phone.contains("+")) {
            phone = phone.replace("+", "");
        }
        activity.countdownSeconds = 120;
        activity.handler.postDelayed(activity.countdownRunnable, 1000L);
        net.calnovan.AccountVerifier.getInstance().requestRegisterVerifyCode(phone + activity.accountEdit.getText().toString().trim(), "bindphone");
        activity.verificationCodeEdit.requestFocus();
        dialog.dismiss();
    }
}
