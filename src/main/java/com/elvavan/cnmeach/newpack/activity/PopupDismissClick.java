/*
 * Dismisses the dating screen's popup when one exists; with no popup the click does nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class PopupDismissClick implements View.OnClickListener {

    final DatingProfileActivity datingActivity;

    PopupDismissClick(DatingProfileActivity activity) {
        datingActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (datingActivity.popup != null) {
            datingActivity.popup.dismiss();
        }
    }
}
