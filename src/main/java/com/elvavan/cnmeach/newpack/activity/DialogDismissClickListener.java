/*
 * Click listener for a MasterAndApprenticeActivity dialog button: each click dismisses the dialog
 * passed at construction, with the same outcome whatever position was given.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final MasterAndApprenticeActivity activity;
    final CustomDialog dialog;
    final int position;

    DialogDismissClickListener(MasterAndApprenticeActivity activity, CustomDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        switch (this.position) {
        }
    }
}
