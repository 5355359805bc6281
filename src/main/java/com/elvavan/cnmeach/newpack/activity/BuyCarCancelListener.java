package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class BuyCarCancelListener implements View.OnClickListener {
    BuyCarCancelListener(PropsBuyPropActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.buyCarDialog.dismiss();
        // Clears the selection so no prop stays pending after a cancel.
        activity.selectedProp = null;
    }

    final PropsBuyPropActivity activity;
}
