/*
 * Click handler that dismisses the CustomDialog it was built with; a click does nothing else.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class AllMallClickListener implements View.OnClickListener {
    AllMallClickListener(AllMallMainActivity activity, CustomDialog actionHandler) {
        super();
        this.activity = activity;
        this.actionHandler = actionHandler;
    }

    @Override
    public void onClick(View v) {
        this.actionHandler.dismiss();
    }

    final AllMallMainActivity activity;
    final CustomDialog actionHandler;
}
