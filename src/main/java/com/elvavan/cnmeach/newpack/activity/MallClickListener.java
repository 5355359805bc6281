/*
 * Click handler that sets the mall screen to mode 11, refreshes its mode tabs to match, then
 * toggles the overlay.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class MallClickListener implements View.OnClickListener {
    final AllMallMainActivity activity;
    
    MallClickListener(AllMallMainActivity mallMainActivity) {
        this.activity = mallMainActivity;
    }
    
    @Override
    public void onClick(View v) {
        (this.activity).currentMode = 11;
        (this.activity).updateModeTabs();
        (this.activity).toggleOverlay();
    }
}
