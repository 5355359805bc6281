/*
 * Holds a mall screen reference; onGlobalLayout has an empty body, so each layout callback returns
 * at once.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.ViewTreeObserver;

class MallLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AllMallMainActivity activity;
    
    MallLayoutListener(AllMallMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGlobalLayout() {
    }
}
