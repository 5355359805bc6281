/*
 * Click handler whose only effect is dismissing the dialog it was built with; the stored activity
 * is not used by the click, but the dialog must be non-null.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ProposeObjectThirdClickListener implements View.OnClickListener {

    final SelectProposeObjectActivity activity;
    final CustomDialog action;

    ProposeObjectThirdClickListener(SelectProposeObjectActivity selectProposeObjectActivity, CustomDialog customDialog) {
        this.activity = selectProposeObjectActivity;
        this.action = customDialog;
    }

    @Override
    public void onClick(View view) {
        action.dismiss();
    }
}
