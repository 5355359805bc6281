// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (obfuscated master.flame.danmaku.b.b.a).
package master.flame.danmaku.b.b;

import master.flame.danmaku.b.a.k;

/**
 * Stand-in for DanmakuFlameMaster's BaseDanmakuParser (obfuscated master.flame.danmaku.b.b.a):
 * b() is parse(), which a concrete parser overrides to supply the comment items.
 */
public abstract class a_2 {
    protected abstract k b();

    /** The parsed items, as the view asks for them when it is prepared. */
    public k getDanmakus() {
        return b();
    }
}
