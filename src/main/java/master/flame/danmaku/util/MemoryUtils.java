/*
 * Reads this app's memory class, in megabytes, from the system ActivityManager.
 */
package master.flame.danmaku.util;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtils {
    public static int getMemoryClass2(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }
}
