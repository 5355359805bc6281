/*
 * When run, calls animateTail on the SkillFireworks tailView, using the getDuration value read at
 * that moment.
 */
package com.elvavan.cnmeach.view;

class FireworksTailTask implements Runnable {

    final SkillFireworks fireworks;

    FireworksTailTask(SkillFireworks fireworks) {
        this.fireworks = fireworks;
    }

    @Override
    public void run() {
        this.fireworks.animateTail(fireworks.tailView, fireworks.getDuration());
    }

}
