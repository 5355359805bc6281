/*
 * When run, sets the secondView of its SkillKiss to VISIBLE.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class KissShowSecondViewTask implements Runnable {

    final SkillKiss kiss;

    KissShowSecondViewTask(SkillKiss kiss) {
        this.kiss = kiss;
    }

    @Override
    public void run() {
        kiss.secondView.setVisibility(View.VISIBLE);
    }
}
