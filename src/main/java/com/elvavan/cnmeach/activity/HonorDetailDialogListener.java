/*
 * Handles a choice from a CustomDialog on the NewPersonInfo screen: it closes the dialog, calls
 * NewPersonInfo.access$6700 with -140, and only for index 0 passes the stored text to
 * NewPersonInfo.access$7400.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

class HonorDetailDialogListener implements IndexListener {

    final NewPersonInfo owner;
    final CustomDialog dialog;
    final String text;

    HonorDetailDialogListener(NewPersonInfo newPersonInfo, CustomDialog dialog, String text) {
        this.owner = newPersonInfo;
        this.dialog = dialog;
        this.text = text;
    }
    @Override
    public void onIndexChanged(int index) {

        dialog.dismiss();
        NewPersonInfo.access$6700(owner, -140);
        switch (index) {
            case 0:
                // Concatenating with an empty string means a null text is passed on as the string
                // "null", not as null.
                NewPersonInfo.access$7400(owner, "" + text);
                break;

        }

    }

}
