/*
 * Cancel handler for the consumption records dialog: it only closes the dialog, sending no delete
 * broadcast and no reload, unlike the confirm handlers.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;

import com.elvavan.cnmeach.util.CustomDialog;

class ConsumptionCancelClickListener implements DialogInterface.OnClickListener {
    final MyConsumptionRecords records;
    final CustomDialog dialog;

    ConsumptionCancelClickListener(MyConsumptionRecords records, CustomDialog dialog) {
        this.records = records;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
    }
}
