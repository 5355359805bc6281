/*
 * When run, calls animateView on each of the eleven second-row views of the SkillSayHello in turn,
 * so the whole row starts within the same call.
 */
package com.elvavan.cnmeach.view;

class SayHelloSecondRowTask implements Runnable {

    final SkillSayHello hello;

    SayHelloSecondRowTask(SkillSayHello hello) {
        this.hello = hello;
    }

    @Override
    public void run() {
        // getSecondRowDuration is read again for each view, so every view gets the value current
        // at the moment this task runs.
        hello.animateView(hello.secondRowView1, hello.getSecondRowDuration());
        hello.animateView(hello.secondRowView2, hello.getSecondRowDuration());
        hello.animateView(hello.secondRowView3, hello.getSecondRowDuration());
        hello.animateView(hello.secondRowView4, hello.getSecondRowDuration());
        hello.animateView(hello.secondRowView5, hello.getSecondRowDuration());
        hello.animateView(hello.secondRowView6, hello.getSecondRowDuration());
        hello.animateView(hello.secondRowView7, hello.getSecondRowDuration());
        hello.animateView(hello.secondRowView8, hello.getSecondRowDuration());
        hello.animateView(hello.secondRowView9, hello.getSecondRowDuration());
        hello.animateView(hello.secondRowView10, hello.getSecondRowDuration());
        hello.animateView(hello.secondRowView11, hello.getSecondRowDuration());
    }

}
