// Stand-in for DanmakuFlameMaster's BaseDanmaku under the obfuscated name the app code uses (master.flame.danmaku.b.a.e).
package master.flame.danmaku.b.a;

/**
 * Stand-in for DanmakuFlameMaster's BaseDanmaku under the obfuscated name the app code uses
 * (master.flame.danmaku.b.a.e): the same model as master.flame.danmaku.core.model.BaseDanmaku.
 */
public abstract class e_2 extends master.flame.danmaku.core.model.BaseDanmaku {
}
