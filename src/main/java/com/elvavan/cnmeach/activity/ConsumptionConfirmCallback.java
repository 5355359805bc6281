/*
 * Confirm action, reached through SignalListener, for deleting consumption records: it closes the
 * dialog, broadcasts a delete request carrying the record kind, then asks the activity to reload
 * its records.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;

import net.dalrira.NotifyActions;

class ConsumptionConfirmCallback implements SignalListener {
    final MyConsumptionRecords records;
    final CustomDialog dialog;

    ConsumptionConfirmCallback(MyConsumptionRecords records, CustomDialog dialog) {
        this.records = records;
        this.dialog = dialog;
    }

    @Override
    public void onSignal() {
        dialog.dismiss();
        Intent intent = new Intent(NotifyActions.actionRequestDeleteMyConsumptionRecords);
        // The activity's isYuanbao flag goes with the request so the delete matches the record
        // kind on screen.
        intent.putExtra("yuanbao", records.isYuanbao);
        records.sendBroadcast(intent);
        // The reload follows the broadcast at once; its result reaches the activity through its
        // records receiver.
        records.requestRecords();
    }
}
