/*
 * Click handler that only dismisses the CustomDialog it was built with; onClick does not use its
 * LooveeService reference.
 */
package net.calnovan;

import android.view.View;

import com.elvavan.cnmeach.util.CustomDialog;

class DismissClickListener implements View.OnClickListener {
    final LooveeService service;
    final CustomDialog dialog;

    DismissClickListener(LooveeService service, CustomDialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
