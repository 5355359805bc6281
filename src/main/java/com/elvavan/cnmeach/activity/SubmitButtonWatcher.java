/*
 * Decides whether the bind-phone next button is enabled as the user types, reading the activity's
 * code, phone and country-code fields rather than the edited text passed in. Each pass sets
 * background and enabled state together, first from the code and phone, then from the code length,
 * and only the last setting stays. The watcher keeps no state of its own, so it behaves the same
 * whichever of those fields it is attached to.
 */
package com.elvavan.cnmeach.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.elvavan.duimianduixiang.R;

/**
 * Updates the next button from the code and phone fields on both onTextChanged and
 * afterTextChanged.
 */
class SubmitButtonWatcher implements TextWatcher {
    final BindPhoneActivity activity;

    SubmitButtonWatcher(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming means surrounding spaces don't count: a code typed as " 123456 " has length 6
        // and enables the button, while code "12345" with phone "5551234" is enabled by the block
        // below and then disabled by the final check.
        String code = activity.verificationCodeEdit.getText().toString().trim();
        String phone = activity.accountEdit.getText().toString().trim();
        // A missing code or phone disables the button here. Any non-empty pair enables it,
        // whatever the country code or length.
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone)) {
            if (phone.length() > 0) {
                String countryCode = activity.countryCodeText.getText().toString().trim();
                // The +86 branch and its 11-digit test lead to the same yellow, enabled result as
                // every other non-empty pair.
                if (!TextUtils.isEmpty(countryCode) && countryCode.equals("+86")) {
                    if (phone.length() == 11) {
                        activity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                        activity.nextButton.setEnabled(true);
                    } else {
                        activity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                        activity.nextButton.setEnabled(true);
                    }
                } else {
                    activity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                    activity.nextButton.setEnabled(true);
                }
            }
        } else {
            // The white background is always set with the button disabled and the yellow one with
            // it enabled, so look and state stay paired.
            activity.nextButton.setBackgroundResource(R.drawable.login_btn_white);
            activity.nextButton.setEnabled(false);
        }
        // This check runs last, so it decides the outcome. The button ends enabled exactly when
        // the trimmed code has six characters, overriding the checks above.
        if (code.length() == 6) {
            activity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
            activity.nextButton.setEnabled(true);
        } else {
            activity.nextButton.setBackgroundResource(R.drawable.login_btn_white);
            activity.nextButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Same rules as onTextChanged. The final six-character check decides the button state.
        String code = activity.verificationCodeEdit.getText().toString().trim();
        String phone = activity.accountEdit.getText().toString().trim();
        // These checks copy those in onTextChanged; changing only one copy lets a single edit set
        // the button one way and then the other.
        if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(phone)) {
            if (phone.length() > 0) {
                String countryCode = activity.countryCodeText.getText().toString().trim();
                if (!TextUtils.isEmpty(countryCode) && countryCode.equals("+86")) {
                    if (phone.length() == 11) {
                        activity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                        activity.nextButton.setEnabled(true);
                    } else {
                        activity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                        activity.nextButton.setEnabled(true);
                    }
                } else {
                    activity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
                    activity.nextButton.setEnabled(true);
                }
            }
        } else {
            activity.nextButton.setBackgroundResource(R.drawable.login_btn_white);
            activity.nextButton.setEnabled(false);
        }
        if (code.length() == 6) {
            activity.nextButton.setBackgroundResource(R.drawable.register_botton_yellow_big);
            activity.nextButton.setEnabled(true);
        } else {
            activity.nextButton.setBackgroundResource(R.drawable.login_btn_white);
            activity.nextButton.setEnabled(false);
        }
    }
}
