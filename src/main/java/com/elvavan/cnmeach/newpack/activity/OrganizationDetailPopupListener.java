/*
 * Click handler for a PopupWindow entry; it closes the window, then runs handleMenuItem with the
 * activity's popupAction, read at click time rather than when the listener was built.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.PopupWindow;

class OrganizationDetailPopupListener implements View.OnClickListener {
    final OrganizationDetailActivity activity;
    final PopupWindow window;

    OrganizationDetailPopupListener(final OrganizationDetailActivity organizationdetailactivity, final PopupWindow popupwindow) {
        activity = organizationdetailactivity;
        window = popupwindow;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        activity.handleMenuItem(activity.popupAction);
    }
}
