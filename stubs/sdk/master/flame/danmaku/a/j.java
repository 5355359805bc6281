// Stand-in for DanmakuFlameMaster's DrawHandler.Callback (obfuscated master.flame.danmaku.a.j).
package master.flame.danmaku.a;

import master.flame.danmaku.b.a.e_2;

/**
 * Stand-in for DanmakuFlameMaster's DrawHandler.Callback (obfuscated master.flame.danmaku.a.j):
 * a(item) is danmakuShown, a() is prepared (the view is ready to start).
 */
public interface j {
    void a(e_2 danmaku);

    void a();
}
