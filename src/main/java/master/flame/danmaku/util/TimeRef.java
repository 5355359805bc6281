/*
 * Mutable holder for one long time value, starting at zero.
 */
package master.flame.danmaku.util;

public class TimeRef {
    public long time = 0;
}
