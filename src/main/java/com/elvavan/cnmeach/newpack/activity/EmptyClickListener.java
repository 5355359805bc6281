/*
 * Click listener for the rank activity whose onClick body is empty, so a click changes no state.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final GlobalRankActivity activity;

    EmptyClickListener(GlobalRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
