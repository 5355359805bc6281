/*
 * When run, calls animateFade on the SkillFireworks fadeView, using the getDuration value read at
 * that moment.
 */
package com.elvavan.cnmeach.view;

class FireworksFadeTask implements Runnable {

    final SkillFireworks fireworks;

    FireworksFadeTask(SkillFireworks fireworks) {
        this.fireworks = fireworks;
    }

    @Override
    public void run() {
        this.fireworks.animateFade(fireworks.fadeView, fireworks.getDuration());
    }

}
