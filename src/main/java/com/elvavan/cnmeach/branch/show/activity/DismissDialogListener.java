package com.elvavan.cnmeach.branch.show.activity;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final LooveeShowTimeActivity activity;

    DismissDialogListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the gift popup without sending anything.
     */
    public void onClick(View view) {
        activity.giftPopup.dismiss();
    }
}
