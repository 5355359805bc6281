/*
 * When run, calls animateFrame on the AnimOgle thirdFrame, using the getDuration value read at
 * that moment.
 */
package com.elvavan.cnmeach.view;

class OgleThirdTask implements Runnable {

    final AnimOgle ogle;

    OgleThirdTask(AnimOgle ogle) {
        this.ogle = ogle;
    }

    @Override
    public void run() {
        this.ogle.animateFrame(ogle.thirdFrame, ogle.getDuration());
    }

}
