/*
 * Click handler for a dialog button that dismisses the CustomDialog passed in at construction and
 * does nothing else.
 */
package com.elvavan.cnmeach.branch.new_xiehou;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class CancelClickListener implements View.OnClickListener {
    final XieHouActivity activity;
    final CustomDialog helper;

    CancelClickListener (XieHouActivity activity, CustomDialog helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.dismiss();
    }
}
