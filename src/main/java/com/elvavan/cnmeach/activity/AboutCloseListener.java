/*
 * Finishes the AboutActivity it was built with whenever the view it listens to is clicked.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.view.View.OnClickListener;

class AboutCloseListener implements OnClickListener {
    final AboutActivity activity;

    AboutCloseListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
