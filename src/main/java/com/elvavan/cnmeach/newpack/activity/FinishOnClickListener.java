package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

/**
 * Closes the mall screen when the bound view is clicked.
 */
class FinishOnClickListener implements View.OnClickListener {
    final AllMallMainActivity activity;

    FinishOnClickListener(AllMallMainActivity allmallmainactivity) {
        activity = allmallmainactivity;
    }

    @Override
    public void onClick(View view1)
    {
        activity.finish();
    }
}
