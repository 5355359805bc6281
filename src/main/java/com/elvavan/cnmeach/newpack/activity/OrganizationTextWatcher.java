/*
 * TextWatcher whose three callbacks are all empty, so attaching it to a field has no effect on the
 * text or the activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextWatcher;

class OrganizationTextWatcher implements TextWatcher {
    final OrganizationActivity activity;

    OrganizationTextWatcher(OrganizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
