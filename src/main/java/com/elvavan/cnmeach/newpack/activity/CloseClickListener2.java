/*
 * Click handler that finishes the owning NewAnimationActivity as soon as its view is tapped.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {

    final NewAnimationActivity activity;

    CloseClickListener2(NewAnimationActivity newanimationactivity) {
        super();
        activity = newanimationactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
