/*
 * Click handler that only dismisses the CustomDialog it was built with and leaves the activity as
 * it is.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DialogCancelClickListener implements View.OnClickListener {
    final SwornDetailsActivity activity;
    final CustomDialog dialog;

    DialogCancelClickListener(SwornDetailsActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
