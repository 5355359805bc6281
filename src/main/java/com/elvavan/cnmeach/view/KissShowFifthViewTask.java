/*
 * When run, sets the fifthView of its SkillKiss to VISIBLE.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class KissShowFifthViewTask implements Runnable {

    final SkillKiss kiss;

    KissShowFifthViewTask(SkillKiss kiss) {
        this.kiss = kiss;
    }

    @Override
    public void run() {
        kiss.fifthView.setVisibility(View.VISIBLE);
    }
}
