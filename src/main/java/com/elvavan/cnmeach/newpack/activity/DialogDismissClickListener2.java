/*
 * Click listener that dismisses the CustomDialog given at construction, for a dialog shown over
 * NewFastDatingActivity2; the activity reference is kept alongside it.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogDismissClickListener2 implements View.OnClickListener {
    final NewFastDatingActivity2 activity;
    final CustomDialog dialog;

    DialogDismissClickListener2(NewFastDatingActivity2 newFastDatingActivity2, CustomDialog customDialog) {
        this.activity = newFastDatingActivity2;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
