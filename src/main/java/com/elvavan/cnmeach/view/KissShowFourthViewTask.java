/*
 * When run, sets the fourthView of its SkillKiss to VISIBLE.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class KissShowFourthViewTask implements Runnable {

    final SkillKiss kiss;

    KissShowFourthViewTask(SkillKiss kiss) {
        this.kiss = kiss;
    }

    @Override
    public void run() {
        kiss.fourthView.setVisibility(View.VISIBLE);
    }
}
