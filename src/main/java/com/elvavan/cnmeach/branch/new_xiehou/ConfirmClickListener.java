/*
 * Click handler for a dialog confirm button that dismisses the CustomDialog it was given and takes
 * no other action.
 */
package com.elvavan.cnmeach.branch.new_xiehou;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class ConfirmClickListener implements View.OnClickListener {
    final XieHouActivity activity;
    final CustomDialog helper;

    ConfirmClickListener (XieHouActivity activity, CustomDialog helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.dismiss();
    }
}
