// Stand-in for DanmakuFlameMaster's displayer (IDisplayer) under the name the in-tree master.flame.danmaku.util.DanmakuUtils uses.
package master.flame.danmaku.core.model;

/**
 * Stand-in for DanmakuFlameMaster's displayer (IDisplayer) under the name the in-tree
 * master.flame.danmaku.util.DanmakuUtils uses: the screen the items are drawn on.
 */
public interface BitmapLoader {
    int getDensityDpi();
}
