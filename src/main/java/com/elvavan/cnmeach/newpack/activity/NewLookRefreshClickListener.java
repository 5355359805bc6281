package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

/**
 * "Get more" button in the list footer: asks for the next page, which showUsers appends.
 */
class NewLookRefreshClickListener implements View.OnClickListener {
    final NewLookActivity activity;

    NewLookRefreshClickListener(NewLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestUsers();
    }
}
