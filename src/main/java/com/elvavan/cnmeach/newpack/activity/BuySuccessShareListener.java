package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class BuySuccessShareListener implements View.OnClickListener {
    BuySuccessShareListener(PropsBuyPropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The success dialog is dismissed before the share starts.
        activity.successDialog.dismiss();
        activity.shareProp();
    }

    final PropsBuyPropActivity activity;
}
