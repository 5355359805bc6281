/*
 * Closes the dialog, then acts on the chosen entry of a three-entry menu about a user. Index 0 or
 * 1 opens a confirmation through PlazaFragment.showConfirmDialog, and index 2 copies the given
 * text to the clipboard.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Context;
import android.text.ClipboardManager;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

/**
 * Both confirmations get the same userId. The last argument is false for index 0 and true for
 * index 1. Any index other than 0, 1 or 2 only closes the dialog.
 */
class CopyOrReportCallback implements IndexListener {
    final PlazaFragment owner;
    final CustomDialog dialog;
    final String userId;
    final String text;

    CopyOrReportCallback(PlazaFragment owner, CustomDialog dialog, String userId, String text) {
        this.owner = owner;
        this.dialog = dialog;
        this.userId = userId;
        this.text = text;
    }

    @Override
    public void onIndexChanged(int index) {
        dialog.dismiss();
        switch (index) {
            case 0:
                PlazaFragment.showConfirmDialog(owner, userId, owner.activity.getString(R.string.string_organization_plaza_grand_funcation_number_one), owner.activity.getString(R.string.string_organization_plaza_shut_up_number_two_notice), false);
                break;
            case 1:
                PlazaFragment.showConfirmDialog(owner, userId, owner.activity.getString(R.string.string_organization_plaza_grand_funcation_number_two), owner.activity.getString(R.string.string_add_organization_black_list_number_two_notice), true);
                break;
            case 2:
                ClipboardManager cmb = (ClipboardManager) owner.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(text);
                break;
        }
    }
}
