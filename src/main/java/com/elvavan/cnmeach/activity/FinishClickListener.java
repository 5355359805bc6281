package com.elvavan.cnmeach.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final RecieveGiftsAcivity activity;

    FinishClickListener(RecieveGiftsAcivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the gifts screen, with no further cleanup done here.
        activity.finish();
    }
}
