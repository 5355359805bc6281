/*
 * When run, calls animateTrail on the SkillFireworks trailView, using the getDuration value read
 * at that moment.
 */
package com.elvavan.cnmeach.view;

class FireworksTrailTask implements Runnable {

    final SkillFireworks fireworks;

    FireworksTrailTask(SkillFireworks fireworks) {
        this.fireworks = fireworks;
    }

    @Override
    public void run() {
        this.fireworks.animateTrail(fireworks.trailView, fireworks.getDuration());
    }

}
