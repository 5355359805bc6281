/*
 * When run, calls animateRing on the SkillFireworks ringView, using the getDuration value read at
 * that moment.
 */
package com.elvavan.cnmeach.view;

class FireworksRingTask implements Runnable {

    final SkillFireworks fireworks;

    FireworksRingTask(SkillFireworks fireworks) {
        this.fireworks = fireworks;
    }

    @Override
    public void run() {
        this.fireworks.animateRing(fireworks.ringView, fireworks.getDuration());
    }

}
