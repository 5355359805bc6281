/*
 * Copies each edit of its field into the static NewRechageActivity.presetPassword, which
 * RechargeResultReceiver empties after a successful recharge; the other two callbacks do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RechargeFieldWatcher implements TextWatcher {
    RechargeFieldWatcher(NewRechageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        NewRechageActivity.presetPassword = s.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
    }

    final NewRechageActivity activity;
}
