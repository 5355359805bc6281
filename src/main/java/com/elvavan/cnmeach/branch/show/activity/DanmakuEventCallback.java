/*
 * Implements the danmaku library's j callback for the show activity: the one-argument a ignores
 * its item, and the no-argument a calls h() on the activity's danmakuView.
 */
package com.elvavan.cnmeach.branch.show.activity;

import master.flame.danmaku.a.j;
import master.flame.danmaku.b.a.e_2;

class DanmakuEventCallback implements j {
    final LooveeShowTimeActivity activity;

    DanmakuEventCallback(LooveeShowTimeActivity looveeShowTimeActivity) {
        this.activity = looveeShowTimeActivity;
    }

    @Override
    public void a(e_2 danmaku) {
    }

    @Override
    public void a() {
        this.activity.danmakuView.h();
    }
}
