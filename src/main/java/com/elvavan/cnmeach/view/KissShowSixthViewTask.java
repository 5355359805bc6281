/*
 * When run, sets the sixthView of its SkillKiss to VISIBLE.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class KissShowSixthViewTask implements Runnable {

    final SkillKiss kiss;

    KissShowSixthViewTask(SkillKiss kiss) {
        this.kiss = kiss;
    }

    @Override
    public void run() {
        kiss.sixthView.setVisibility(View.VISIBLE);
    }
}
