/*
 * Keeps the get-code control and the next button of the bind-phone screen in step with the inputs.
 * onTextChanged resets the activity's input state on each edit. afterTextChanged then reads the
 * trimmed phone, code and country-code text and sets each control's background and enabled flag
 * together. The get-code control is changed only while countdownSeconds equals 120, so at any
 * other value it keeps its current look.
 */
package com.elvavan.cnmeach.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.elvavan.duimianduixiang.R;

class EnableTextWatcher implements TextWatcher {
    final BindPhoneActivity activity;

    EnableTextWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.resetInputState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = activity.accountEdit.getText().toString().trim();
        String code = activity.verificationCodeEdit.getText().toString().trim();
        if (phone.length() > 0) {
            String countryCode = activity.countryCodeText.getText().toString().trim();
            // With +86 the phone must be exactly 11 characters, so 10 digits disable get-code. Any
            // other country code enables it at any length, and so does an empty one, because
            // isEmpty sends it to the last else.
            if (!TextUtils.isEmpty(countryCode) && countryCode.equals("+86")) {
                if (phone.length() == 11) {
                    if (activity.countdownSeconds == 120) {
                        activity.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
                        activity.getCodeText.setEnabled(true);
                    }
                } else if (activity.countdownSeconds == 120) {
                    activity.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
                    activity.getCodeText.setEnabled(false);
                }
            } else if (activity.countdownSeconds == 120) {
                activity.getCodeText.setBackgroundResource(R.drawable.bg_yanzm_pre);
                activity.getCodeText.setEnabled(true);
            }
            // Both bounds together require exactly 6 characters, so a code of 5 or 7 disables
            // next.
            if (code.length() <= 6 && code.length() >= 6) {
                activity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                activity.nextButton.setEnabled(true);
            } else {
                activity.nextButton.setBackgroundResource(R.drawable.login_btn_white);
                activity.nextButton.setEnabled(false);
            }
        } else {
            // An empty phone disables next whatever the code holds.
            if (activity.countdownSeconds == 120) {
                activity.getCodeText.setBackgroundResource(R.drawable.bg_yazm);
                activity.getCodeText.setEnabled(false);
            }
            activity.nextButton.setBackgroundResource(R.drawable.login_btn_white);
            activity.nextButton.setEnabled(false);
        }
    }
}
