/*
 * When run, sets the thirdView of its SkillKiss to VISIBLE.
 */
package com.elvavan.cnmeach.view;

import android.view.View;

class KissShowThirdViewTask implements Runnable {

    final SkillKiss kiss;

    KissShowThirdViewTask(SkillKiss kiss) {
        this.kiss = kiss;
    }

    @Override
    public void run() {
        kiss.thirdView.setVisibility(View.VISIBLE);
    }

}
