package com.elvavan.cnmeach.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.elvavan.duimianduixiang.R;

class ChangePwdThirdInputWatcher implements TextWatcher {
    final ChanagePwd pwd;

    ChangePwdThirdInputWatcher(ChanagePwd pwd) {
        this.pwd = pwd;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The done button shows the ok icon only when all three password fields are empty. Any
        // text in any of them turns it green.
        if (TextUtils.isEmpty(s.toString())
                && TextUtils.isEmpty(pwd.oldPwdEdit.getText().toString())
                && TextUtils.isEmpty(pwd.newPwdEdit.getText().toString())) {
            pwd.doneButton.setImageResource(R.drawable.toolbar_icon_ok_button_selector);
        } else {
            pwd.doneButton.setImageResource(R.drawable.toolbar_icon_green_button_selector);
        }
    }
}
