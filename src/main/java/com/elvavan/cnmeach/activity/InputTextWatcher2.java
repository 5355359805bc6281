/*
 * Text watcher that picks the done button's image by whether the input is empty: the ok selector
 * for empty text, the green selector otherwise.
 */
package com.elvavan.cnmeach.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.elvavan.duimianduixiang.R;

class InputTextWatcher2 implements TextWatcher {
    final InputActivity activity;

    InputTextWatcher2(InputActivity inputactivity) {
        activity = inputactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This check runs after every edit, so clearing the field switches the image back. The two
        // other callbacks do nothing.
        if (TextUtils.isEmpty(editable.toString())) {
            activity.doneButton.setImageResource(R.drawable.toolbar_icon_ok_button_selector);
        } else {
            activity.doneButton.setImageResource(R.drawable.toolbar_icon_green_button_selector);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
