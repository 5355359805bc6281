package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

/**
 * Back button of the country / region picker: closes it without a choice.
 */
class LeftImageClickListener implements View.OnClickListener {
    final SelectCountryAndNumActivity activity;

    LeftImageClickListener(SelectCountryAndNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
