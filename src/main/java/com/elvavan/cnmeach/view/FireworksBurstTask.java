/*
 * When run, calls animateBurst on the SkillFireworks burstView, using the getDuration value read
 * at that moment.
 */
package com.elvavan.cnmeach.view;

class FireworksBurstTask implements Runnable {

    final SkillFireworks fireworks;

    FireworksBurstTask(SkillFireworks fireworks) {
        this.fireworks = fireworks;
    }

    @Override
    public void run() {
        this.fireworks.animateBurst(fireworks.burstView, fireworks.getDuration());
    }
}
