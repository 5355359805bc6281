package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elvavan.duimianduixiang.R;

/**
 * Input watcher of the password recovery field: the commit button is enabled only while the field
 * holds text (mail address or phone number).
 */
class MailTextWatcher implements TextWatcher {
    final ForgotPassActivity activity;

    MailTextWatcher(ForgotPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        View commit = activity.findViewById(R.id.bt_commit);
        if (commit != null) {
            commit.setEnabled(s != null && s.toString().trim().length() > 0);
        }
    }
}
