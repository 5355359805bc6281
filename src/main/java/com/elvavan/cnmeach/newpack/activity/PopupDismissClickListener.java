/*
 * Click listener that dismisses the PopupWindow it was constructed with on each click, leaving the
 * window's content and the activity untouched.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissClickListener implements View.OnClickListener {
    final OrganizationActivity activity;
    final PopupWindow mPopupWindow;

    PopupDismissClickListener(OrganizationActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.mPopupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        mPopupWindow.dismiss();
    }
}
