/*
 * When run, calls animateGlow on the SkillFireworks glowView, using the getDuration value read at
 * that moment.
 */
package com.elvavan.cnmeach.view;

class FireworksGlowTask implements Runnable {

    final SkillFireworks fireworks;

    FireworksGlowTask(SkillFireworks fireworks) {
        this.fireworks = fireworks;
    }

    @Override
    public void run() {
        this.fireworks.animateGlow(fireworks.glowView, fireworks.getDuration());
    }

}
