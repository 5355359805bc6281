/*
 * Click listener that closes the given AllMallMainActivity by calling its finish, whatever view
 * was clicked.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final AllMallMainActivity activity;

    FinishOnClickListener(AllMallMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
