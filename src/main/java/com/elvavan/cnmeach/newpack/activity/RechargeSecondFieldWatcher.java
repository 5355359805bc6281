/*
 * Mirrors each edit of its field into the static NewRechageActivity.presetMoney, which
 * RechargeResultReceiver resets to an empty string after a successful recharge; the other two
 * callbacks do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RechargeSecondFieldWatcher implements TextWatcher {
    RechargeSecondFieldWatcher(NewRechageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        NewRechageActivity.presetMoney = s.toString();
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
