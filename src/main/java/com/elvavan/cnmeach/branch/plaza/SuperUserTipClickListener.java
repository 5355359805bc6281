/*
 * On click, builds the super-user tip popup through PopupHelper and stores it in the fragment's
 * firstUseTipPopup, where PlazaRefreshTask can dismiss it. It then shows the popup below the
 * anchor view, offset 10 pixels left and 3 down.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.duimianduixiang.R;

class SuperUserTipClickListener implements View.OnClickListener {
    final PlazaRefreshTask plaza;
    final View anchorView;

    SuperUserTipClickListener(PlazaRefreshTask refreshTask, View anchor) {
        plaza = refreshTask;
        anchorView = anchor;
    }

    @Override
    public void onClick(View v) {
        String tip = plaza.activity.activity.getString(R.string.string_plaza_super_user_tip);
        // Each click creates a new popup and overwrites the stored reference.
        plaza.activity.firstUseTipPopup = PopupHelper
                .createSuperTipPopup(plaza.activity.activity, tip);
        plaza.activity.firstUseTipPopup
                .showAsDropDown(anchorView, -10, 3);
    }
}
