/*
 * Closes the dialog, then handles a two-entry menu about a user in the same way as the first two
 * entries of CopyOrReportCallback. Index 0 or 1 opens a confirmation through
 * PlazaFragment.showConfirmDialog.
 */
package com.elvavan.cnmeach.branch.plaza;

import com.elvavan.cnmeach.newpack.callback.IndexListener;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

class ReportOrBlockCallback implements IndexListener {
    final PlazaFragment owner;
    final CustomDialog dialog;
    final String userId;

    ReportOrBlockCallback(PlazaFragment owner, CustomDialog dialog, String userId) {
        this.owner = owner;
        this.dialog = dialog;
        this.userId = userId;
    }

    @Override
    public void onIndexChanged(int index) {
        dialog.dismiss();
        // Index 0 passes false and index 1 passes true as the last argument. Any other index only
        // closes the dialog.
        switch (index) {
            case 0:
                PlazaFragment.showConfirmDialog(owner, userId, owner.activity.getString(R.string.string_organization_plaza_grand_funcation_number_one), owner.activity.getString(R.string.string_organization_plaza_shut_up_number_two_notice), false);
                break;
            case 1:
                PlazaFragment.showConfirmDialog(owner, userId, owner.activity.getString(R.string.string_organization_plaza_grand_funcation_number_two), owner.activity.getString(R.string.string_add_organization_black_list_number_two_notice), true);
                break;
        }
    }
}
