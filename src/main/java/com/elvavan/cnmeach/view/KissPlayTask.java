/*
 * When run, calls play on its SkillKiss.
 */
package com.elvavan.cnmeach.view;

class KissPlayTask implements Runnable {

    final SkillKiss kiss;

    KissPlayTask(SkillKiss kiss) {
        this.kiss = kiss;
    }

    @Override
    public void run() {
        kiss.play();
    }
}
