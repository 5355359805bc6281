package com.elvavan.cnmeach.liaoba;

/**
 * Only callback b acts: it closes the activity. The other three do nothing.
 */
class SendKissAnimatorListener implements com.e.a.b_2 {
    final SendKissAnimateActivity activity;

    SendKissAnimatorListener(SendKissAnimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.e.a.a_2 arg0) {
    }

    @Override
    public void b(com.e.a.a_2 arg0) {
        this.activity.finish();
    }

    @Override
    public void c(com.e.a.a_2 arg0) {
    }

    @Override
    public void d(com.e.a.a_2 arg0) {
    }
}
