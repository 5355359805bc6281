package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.view.View;

/**
 * Closes the gifts screen or the personal info screen on any click.
 */
class FinishClickListener implements View.OnClickListener {
    final Activity activity;

    FinishClickListener(RecieveGiftsAcivity activity) {
        this.activity = activity;
    }

	FinishClickListener(EditPersonalInfoActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        // Closes the gifts screen, with no further cleanup done here.
        activity.finish();
    }
}
