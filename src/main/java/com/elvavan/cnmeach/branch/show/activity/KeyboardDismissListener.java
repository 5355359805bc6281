/*
 * Hides the soft keyboard on any touch of the attached view. Returning false leaves the touch
 * unconsumed, so the view still handles it normally.
 */
package com.elvavan.cnmeach.branch.show.activity;

import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;

class KeyboardDismissListener implements View.OnTouchListener {
    final LooveeShowTimeActivity activity;

    KeyboardDismissListener(LooveeShowTimeActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        SoftInputHelper.hideSoftInput(this.activity);
        return false;
    }
}
