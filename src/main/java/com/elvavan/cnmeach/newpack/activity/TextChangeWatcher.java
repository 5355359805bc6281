/*
 * Mirrors the name field into the form after each edit. Text that is empty or only whitespace sets
 * the name to null; otherwise the untrimmed text is stored, so "  ab " is kept as typed. The other
 * two callbacks do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.text.Editable;
import android.text.TextWatcher;

class TextChangeWatcher implements TextWatcher {
    final OrganizationCreateActivity activity;

    TextChangeWatcher(OrganizationCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = activity.name.getText().toString();
        if (str.trim().length() != 0) {
            activity.organizationForm.setName(str);
        } else {
            activity.organizationForm.setName(null);
        }
    }
}
