/*
 * Click handler for the user top item in plaza types other than 0 and 1. It builds the super-user
 * tip popup, stores it in firstUseTipPopup so a refresh can dismiss it, and shows it under the
 * anchor at -10, 3.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.duimianduixiang.R;

class SuperUserTipClickListener3 implements View.OnClickListener {
    final PlazaRefreshTask plaza;
    final View anchorView;

    SuperUserTipClickListener3(PlazaRefreshTask refreshTask, View anchor) {
        plaza = refreshTask;
        anchorView = anchor;
    }

    @Override
    public void onClick(View v) {
        String tip = plaza.activity.activity.getString(R.string.string_plaza_super_user_tip);
        // Each click replaces the stored popup reference with a newly created one.
        plaza.activity.firstUseTipPopup = PopupHelper
                .createSuperTipPopup(plaza.activity.activity, tip);
        plaza.activity.firstUseTipPopup
                .showAsDropDown(anchorView, -10, 3);
    }
}
