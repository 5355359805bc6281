package com.elvavan.cnmeach.activity;

import android.view.View;

/**
 * The back view of a screen (BaseActivity.setBackView): a tap finishes it.
 */
final class BackViewClickListener implements View.OnClickListener {
    private final BaseActivity activity;

    BackViewClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
