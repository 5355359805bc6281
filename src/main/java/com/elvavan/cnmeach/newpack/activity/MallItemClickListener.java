/*
 * Handles a tap on a dialog button in AllMallMainActivity. It closes the dialog, then asks the
 * GiftPopupManager singleton to show its list popup using the application context, the activity's
 * giftCategoryList, and the list and position captured when this listener was created.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;

import java.util.ArrayList;

class MallItemClickListener implements View.OnClickListener {
    final AllMallMainActivity activity;
    final com.elvavan.cnmeach.util.CustomDialog dialog;
    final ArrayList list;
    final int position;

    MallItemClickListener(AllMallMainActivity activity, com.elvavan.cnmeach.util.CustomDialog dialog, ArrayList list, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        GiftPopupManager.getInstance().showListPopup(App.appContext,
                activity.giftCategoryList, list, position, activity,
                "AllMallMainActivity", activity, false,
                true);
    }
}
