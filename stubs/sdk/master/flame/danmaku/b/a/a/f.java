// Stand-in for DanmakuFlameMaster's Danmakus (obfuscated master.flame.danmaku.b.a.a.f).
package master.flame.danmaku.b.a.a;

import master.flame.danmaku.b.a.k;

/**
 * Stand-in for DanmakuFlameMaster's Danmakus (obfuscated master.flame.danmaku.b.a.a.f): the list
 * implementation of IDanmakus; new f() is empty.
 */
public class f implements k {
}
