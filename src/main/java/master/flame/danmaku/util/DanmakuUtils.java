/*
 * Helpers for danmaku items: a collision test, rendering into a DrawingCache sized to the item's
 * paint size, a bitmap size formula, and an ordering for items. checkCollision filters by type,
 * start-time gap and timeout, then, for moving types, has collidesAt sample both items' rectangles
 * at two instants, and collidesAt leaves the edge test to isOverlapInLane.
 */
package master.flame.danmaku.util;

import master.flame.danmaku.core.model.BaseDanmaku;
import master.flame.danmaku.core.model.BitmapLoader;
import master.flame.danmaku.core.model.render.Crypto;
import master.flame.danmaku.core.model.render.DanmakuRenderer;
import master.flame.danmaku.core.model.render.DrawingCache;

public class DanmakuUtils {
    /**
     * Returns false when the types differ or the left item is outside. A right item that starts
     * earlier than the left one counts as a collision outright. Otherwise, items whose start gap
     * reaches checkInterval, or that have timed out, do not collide; e.g. left.time 1000,
     * right.time 2500 and interval 1000 give false.
     */
    public static boolean checkCollision(BitmapLoader disp, BaseDanmaku left, BaseDanmaku right, long checkInterval, long currTime) {
        int type = left.getType();
        if (type != right.getType() || left.isOutside()) {
            return false;
        }
        long deltaDu = right.time - left.time;
        if (deltaDu < 0) {
            return true;
        }
        if (Math.abs(deltaDu) >= checkInterval || left.isTimeOut() || right.isTimeOut()) {
            return false;
        }
        // types 5 and 4 stay in place, so any overlap in time means a collision
        if (type != 5 && type != 4) {
            // Samples both positions at currTime and again at the moment the left item's duration
            // ends.
            return collidesAt(disp, left, right, currTime) || collidesAt(disp, left, right, left.time + left.getDuration());
        } else {
            return true;
        }
    }

    /**
     * Both rectangles are taken at the same dTime; a null rectangle from either item means no
     * collision.
     */
    private static boolean collidesAt(BitmapLoader disp, BaseDanmaku left, BaseDanmaku right, long dTime) {
        float[] pos1 = left.getRectAtTime(disp, dTime);
        float[] pos2 = right.getRectAtTime(disp, dTime);
        if (pos1 == null || pos2 == null) {
            return false;
        }
        return isOverlapInLane(left.getType(), right.getType(), pos1, pos2);
    }

    // compares the horizontal edges for the two scrolling directions (types 1 and 6)
    private static boolean isOverlapInLane(int type1, int type2, float[] pos1, float[] pos2) {
        if (type1 != type2) {
            return false;
        }
        if (type1 == 1) {
            // E.g. a right item starting at x 250 while the left item ends at 300 overlaps.
            return pos2[0] < pos1[2];
        } else if (type1 == 6) {
            return pos2[2] > pos1[0];
        } else {
            return false;
        }
    }

    /**
     * Reuses the given cache or creates one. The canvas is built at the paint size rounded up, so
     * 120.2 by 30.0 becomes 121 by 30, and the item is drawn at the origin. When the cache yields
     * no canvas, the cache is returned without drawing.
     */
    public static DrawingCache drawToCache(BaseDanmaku item, BitmapLoader disp, DrawingCache cache) {
        if (cache == null) {
            cache = new DrawingCache();
        }
        cache.build((int) Math.ceil(item.paintWidth), (int) Math.ceil(item.paintHeight), disp.getDensityDpi(), false);
        Crypto canvas = cache.get();
        if (canvas != null) {
            DanmakuRenderer.drawDanmaku(item, canvas.canvas, 0.0f, 0.0f, false);
        }
        return cache;
    }

    /**
     * E.g. 100 by 50 gives 20000.
     */
    public static int getBitmapSize(int w, int h) {
        return 4 * (w * h);
    }

    /**
     * Orders by time, then index, then type, then text, then text color, then hash code, and null
     * sorts before any item. Only the text step returns String.compareTo's raw value; every other
     * step returns -1, 0 or 1. A null left text sorts first even when the right text is also null.
     */
    public static int compareDanmaku(BaseDanmaku left, BaseDanmaku right) {
        if (left == right) {
            return 0;
        }
        if (left == null) {
            return -1;
        }
        if (right == null) {
            return 1;
        }
        long deltaDu = left.time - right.time;
        if (deltaDu > 0) {
            return 1;
        }
        if (deltaDu < 0) {
            return -1;
        }
        int deltaIndex = left.index - right.index;
        if (deltaIndex > 0) {
            return 1;
        }
        if (deltaIndex < 0) {
            return -1;
        }
        int deltaType = left.getType() - right.getType();
        if (deltaType > 0) {
            return 1;
        }
        if (deltaType < 0) {
            return -1;
        }
        if (left.text == null) {
            return -1;
        }
        if (right.text == null) {
            return 1;
        }
        int result = left.text.compareTo(right.text);
        if (result != 0) {
            return result;
        }
        deltaIndex = left.textColor - right.textColor;
        if (deltaIndex != 0) {
            return deltaIndex >= 0 ? 1 : -1;
        } else {
            deltaIndex = left.index - right.index;
            if (deltaIndex != 0) {
                return deltaIndex >= 0 ? 1 : -1;
            } else {
                // Last tie-break for items equal in every field above; equal hash codes still give
                // 0.
                return Integer.compare(left.hashCode(), right.hashCode());
            }
        }
    }
}
