/*
 * When run, calls animateFrame on the AnimOgle secondFrame, using the getDuration value read at
 * that moment.
 */
package com.elvavan.cnmeach.view;

class OgleSecondTask implements Runnable {

    final AnimOgle ogle;

    OgleSecondTask(AnimOgle ogle) {
        this.ogle = ogle;
    }

    @Override
    public void run() {
        this.ogle.animateFrame(ogle.secondFrame, ogle.getDuration());
    }

}
