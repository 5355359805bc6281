/*
 * When run, calls animateLaunch on the SkillFireworks launchView, using the getDuration value read
 * at that moment.
 */
package com.elvavan.cnmeach.view;

class FireworksLaunchTask implements Runnable {

    final SkillFireworks fireworks;

    FireworksLaunchTask(SkillFireworks fireworks) {
        this.fireworks = fireworks;
    }

    @Override
    public void run() {
        this.fireworks.animateLaunch(fireworks.launchView, fireworks.getDuration());
    }
}
