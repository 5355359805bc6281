/*
 * Click listener that closes the CustomDialog it was built with, whichever view was clicked.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DismissClickListener implements android.view.View.OnClickListener {

    /**
     * This is the util CustomDialog type; it is passed in at construction and closed on each
     * click.
     */
    final CustomDialog dialog;

    final ChatBarActivity activity;

    DismissClickListener(ChatBarActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
