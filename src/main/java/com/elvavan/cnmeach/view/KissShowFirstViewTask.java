/*
 * When run, sets the firstView of its SkillKiss to VISIBLE.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class KissShowFirstViewTask implements Runnable {

    final SkillKiss kiss;

    KissShowFirstViewTask(SkillKiss kiss) {
        this.kiss = kiss;
    }

    @Override
    public void run() {
        kiss.firstView.setVisibility(View.VISIBLE);
    }
}
