package com.elvavan.cnmeach.view;

class KissAnimationListener implements com.e.a.b_2 {

    final SkillKiss kiss;

    KissAnimationListener(SkillKiss kiss) {
        this.kiss = kiss;
    }

    @Override
    public void a(com.e.a.a_2 animation) {
    }

    /**
     * Only this callback acts, by finishing the kiss skill; the other three do nothing.
     */
    @Override
    public void b(com.e.a.a_2 animation) {
        kiss.finish();
    }

    @Override
    public void c(com.e.a.a_2 animation) {

    }

    @Override
    public void d(com.e.a.a_2 animation) {

    }
}
