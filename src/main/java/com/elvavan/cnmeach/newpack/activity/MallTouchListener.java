/*
 * Touch listener that dismisses the mall notice on every touch event and returns false, so the
 * event is not consumed.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.MotionEvent;
import android.view.View;

class MallTouchListener implements View.OnTouchListener {
    final AllMallMainActivity activity;
    
    MallTouchListener(AllMallMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        (this.activity).dismissNotice();
        return false;
    }
}
