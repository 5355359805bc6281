/*
 * When run, calls animateFrame on the AnimOgle firstFrame, using the getDuration value read at
 * that moment.
 */
package com.elvavan.cnmeach.view;

class OgleFirstTask implements Runnable {

    final AnimOgle ogle;

    OgleFirstTask(AnimOgle ogle) {
        this.ogle = ogle;
    }

    @Override
    public void run() {
        this.ogle.animateFrame(ogle.firstFrame, ogle.getDuration());
    }
}
