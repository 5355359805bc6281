// Stand-in for DanmakuFlameMaster's IDanmakus (obfuscated master.flame.danmaku.b.a.k).
package master.flame.danmaku.b.a;

/**
 * Stand-in for DanmakuFlameMaster's IDanmakus (obfuscated master.flame.danmaku.b.a.k): a
 * collection of comment items, as a parser returns it.
 */
public interface k {
}
