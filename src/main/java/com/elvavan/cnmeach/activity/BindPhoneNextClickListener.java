/*
 * Opens a popup for the check-code step. It inflates the login page layout, builds the check-code
 * view from BindPhoneActivity and shows both through PopupFactory with a PopupConfig for that
 * activity.
 */
package com.elvavan.cnmeach.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class BindPhoneNextClickListener implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneNextClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        com.elvavan.cnmeach.newpack.util.callback.PopupConfig config =
                new com.elvavan.cnmeach.newpack.util.callback.PopupConfig(activity);
        View loginView = ((LayoutInflater) activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.page_login, null);
        // The returned popup is stored on the activity so it can be closed later. Each tap
        // replaces the stored one.
        activity.popupWindow = com.elvavan.cnmeach.newpack.util.callback.PopupFactory.showBasePopup(
                loginView, activity.createCheckCodeView(), config);
    }
}
