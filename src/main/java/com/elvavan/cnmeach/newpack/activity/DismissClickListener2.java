/*
 * Click listener that closes the given CustomDialog when the view is tapped, with no other effect
 * on the activity it holds.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final NewPlazaAudioRecordActivity activity;
    final com.elvavan.cnmeach.util.CustomDialog dialog;

    DismissClickListener2(NewPlazaAudioRecordActivity activity, com.elvavan.cnmeach.util.CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
