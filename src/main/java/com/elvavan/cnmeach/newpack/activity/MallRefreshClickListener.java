/*
 * Click handler that only toggles the mall screen's overlay, leaving currentMode and the tabs as
 * they are.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class MallRefreshClickListener implements View.OnClickListener {
    final AllMallMainActivity activity;
    
    MallRefreshClickListener(AllMallMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        (this.activity).toggleOverlay();
    }
}
