// Stand-in for DanmakuFlameMaster's BaseDanmaku model under the name the in-tree master.flame.danmaku.util.DanmakuUtils uses.
package master.flame.danmaku.core.model;

/**
 * Stand-in for DanmakuFlameMaster's BaseDanmaku model under the name the in-tree
 * master.flame.danmaku.util.DanmakuUtils uses: one comment item with its start time, order index,
 * text, colour and painted size. Each kind of item (scrolling, fixed top/bottom, ...) says its
 * type, duration, whether it has left the screen or its time, and where it lies at a given time
 * ({left, top, right, bottom}, or null when it is not shown).
 */
public abstract class BaseDanmaku {
    public long time;
    public int index;
    public String text;
    public int textColor;
    public float paintWidth;
    public float paintHeight;

    public abstract int getType();

    public abstract boolean isOutside();

    public abstract boolean isTimeOut();

    public abstract long getDuration();

    public abstract float[] getRectAtTime(BitmapLoader displayer, long time);
}
