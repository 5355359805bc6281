/*
 * When run, calls animateView on each of the ten first-row views of the SkillSayHello in turn, so
 * the whole row starts within the same call.
 */
package com.elvavan.cnmeach.view;

class SayHelloFirstRowTask implements Runnable {

    final SkillSayHello hello;

    SayHelloFirstRowTask(SkillSayHello hello) {
        this.hello = hello;
    }

    @Override
    public void run() {
        // getFirstRowDuration is read again for each view, so every view gets the value current at
        // the moment this task runs.
        hello.animateView(hello.firstRowView1, hello.getFirstRowDuration());
        hello.animateView(hello.firstRowView2, hello.getFirstRowDuration());
        hello.animateView(hello.firstRowView3, hello.getFirstRowDuration());
        hello.animateView(hello.firstRowView4, hello.getFirstRowDuration());
        hello.animateView(hello.firstRowView5, hello.getFirstRowDuration());
        hello.animateView(hello.firstRowView6, hello.getFirstRowDuration());
        hello.animateView(hello.firstRowView7, hello.getFirstRowDuration());
        hello.animateView(hello.firstRowView8, hello.getFirstRowDuration());
        hello.animateView(hello.firstRowView9, hello.getFirstRowDuration());
        hello.animateView(hello.firstRowView10, hello.getFirstRowDuration());
    }


}
