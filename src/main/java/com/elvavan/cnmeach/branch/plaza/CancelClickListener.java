/*
 * Click handler that dismisses the CustomDialog it was built with; the plaza fragment itself is
 * left unchanged.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PlazaFragment plaza;
    final com.elvavan.cnmeach.util.CustomDialog callback;

    CancelClickListener(PlazaFragment plaza, com.elvavan.cnmeach.util.CustomDialog callback) {
        this.plaza = plaza;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.dismiss();
    }
}
