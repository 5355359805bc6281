/*
 * Click handler that copies the check box's current checked state into the owning CustomDialog's
 * checkedState field. SubmitClickListener later reads that field and reports it.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.view.View;
import android.widget.CheckBox;

class AutoCheckListener implements View.OnClickListener {
    final CustomDialog owner;
    final CheckBox checkBox;

    AutoCheckListener(CustomDialog owner, CheckBox checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // remember whether the box is checked
        owner.checkedState = checkBox.isChecked();
    }
}
