/*
 * Click handler that dismisses the CustomDialog it was built with; nothing else changes on the
 * plaza fragment.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PlazaFragment plaza;
    final com.elvavan.cnmeach.util.CustomDialog callback;

    BackClickListener(PlazaFragment plaza, com.elvavan.cnmeach.util.CustomDialog callback) {
        this.plaza = plaza;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.dismiss();
    }
}
