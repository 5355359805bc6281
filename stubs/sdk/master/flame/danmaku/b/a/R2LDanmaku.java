// Stand-in for DanmakuFlameMaster's R2LDanmaku (a comment that scrolls from right to left), the item kind the show room adds to its danmaku view.
package master.flame.danmaku.b.a;

import master.flame.danmaku.core.model.BitmapLoader;

/**
 * Stand-in for DanmakuFlameMaster's R2LDanmaku: a comment that enters at the right edge of the
 * view at its time and leaves at the left edge after its duration. screenWidth is the width of the
 * view it runs across (the view sets it when the item is added).
 */
public class R2LDanmaku extends e_2 {
    public static final int TYPE_SCROLL_RL = 1;

    private final long duration;
    public float screenWidth;
    public float top;
    private long currentTime;

    public R2LDanmaku(long duration) {
        this.duration = duration;
    }

    @Override
    public int getType() {
        return TYPE_SCROLL_RL;
    }

    /** Whether the item has not started or has left the screen at the last time asked. */
    @Override
    public boolean isOutside() {
        return currentTime < time || isTimeOut();
    }

    @Override
    public boolean isTimeOut() {
        return currentTime - time > duration;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /**
     * {left, top, right, bottom} at the given time, or null before the item starts and after it
     * has run its course.
     */
    @Override
    public float[] getRectAtTime(BitmapLoader displayer, long atTime) {
        currentTime = atTime;
        long elapsed = atTime - time;
        if (elapsed < 0 || elapsed > duration) {
            return null;
        }
        float left = screenWidth - (screenWidth + paintWidth) * elapsed / duration;
        return new float[] {left, top, left + paintWidth, top + paintHeight};
    }
}
