/*
 * Hides the first view and clears the second view's bitmap, 300 ms after the hit icon animation
 * starts.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class HitIconHideRunnable implements Runnable {

    final HitIconEndListener parent;

    HitIconHideRunnable(HitIconEndListener hiticonendlistener) {
        super();
        parent = hiticonendlistener;
    }

    @Override
    public void run() {
        parent.parent.firstView.setVisibility(View.GONE);
        parent.parent.secondView.setImageBitmap(null);
    }
}
