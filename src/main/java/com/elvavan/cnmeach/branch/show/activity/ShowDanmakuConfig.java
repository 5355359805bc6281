/*
 * Subclass of the danmaku library's a_2 for the show activity; its b() override returns whatever
 * createDanmakuDrawer gives, a fresh f on every call, which a subclass can replace.
 */
package com.elvavan.cnmeach.branch.show.activity;

import master.flame.danmaku.b.a.a.f;
import master.flame.danmaku.b.a.k;
import master.flame.danmaku.b.b.a_2;

class ShowDanmakuConfig extends a_2 {
    final LooveeShowTimeActivity activity;

    ShowDanmakuConfig(LooveeShowTimeActivity looveeShowTimeActivity) {
        this.activity = looveeShowTimeActivity;
    }

    @Override
    protected k b() {
        return createDanmakuDrawer();
    }

    protected f createDanmakuDrawer() {
        return new f();
    }
}
