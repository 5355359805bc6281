/*
 * Confirm button handler, reached through DialogInterface, for the consumption records dialog: it
 * closes the dialog, broadcasts a request to delete the records, then makes the activity request
 * its records again.
 */
package com.elvavan.cnmeach.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.elvavan.cnmeach.util.CustomDialog;

import net.dalrira.NotifyActions;

class ConsumptionConfirmClickListener implements DialogInterface.OnClickListener {
    final MyConsumptionRecords records;
    final CustomDialog dialog;

    ConsumptionConfirmClickListener(MyConsumptionRecords records, CustomDialog dialog) {
        this.records = records;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();
        Intent intent = new Intent(NotifyActions.actionRequestDeleteMyConsumptionRecords);
        // The isYuanbao flag travels with the request so the delete covers the same kind of
        // records the screen shows.
        intent.putExtra("yuanbao", records.isYuanbao);
        records.sendBroadcast(intent);
        // Reloading right after the broadcast lets the receiver redraw the list, or show the empty
        // hint, from the result.
        records.requestRecords();
    }
}
