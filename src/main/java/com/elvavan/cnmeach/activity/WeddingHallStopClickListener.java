/*
 * Click listener that calls the wedding hall's handleStop(false) on each click.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

class WeddingHallStopClickListener implements View.OnClickListener {
    final WeddingHallActivity hall;

    WeddingHallStopClickListener(WeddingHallActivity hall) {
        this.hall = hall;
    }

    @Override
    public void onClick(View v) {
        hall.handleStop(false);
    }
}
