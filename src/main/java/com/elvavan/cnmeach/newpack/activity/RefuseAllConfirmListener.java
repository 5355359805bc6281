package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.CustomDialog;

import net.dalrira.NotifyActions;

/**
 * Confirm button of "refuse all apprentice requests": sends one refuse without a jid (which
 * refuses every request; the result clears the list, see handleBegResult).
 */
class RefuseAllConfirmListener implements View.OnClickListener {
    final TheApprenticeBegActivity activity;
    final CustomDialog dialog;

    RefuseAllConfirmListener(TheApprenticeBegActivity activity, CustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (App.checkNetAndLogin()) {
            activity.showLoading();
            Intent intent = new Intent(NotifyActions.actionRequestHandleApprenticeBeg);
            intent.putExtra("operate", "refuse");
            activity.sendBroadcast(intent);
        }
    }
}
