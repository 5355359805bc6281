/*
 * When run, calls animateSpark on the SkillFireworks sparkView, using the getDuration value read
 * at that moment.
 */
package com.elvavan.cnmeach.view;

class FireworksSparkTask implements Runnable {

    final SkillFireworks fireworks;

    FireworksSparkTask(SkillFireworks fireworks) {
        this.fireworks = fireworks;
    }

    @Override
    public void run() {
        this.fireworks.animateSpark(fireworks.sparkView, fireworks.getDuration());
    }

}
