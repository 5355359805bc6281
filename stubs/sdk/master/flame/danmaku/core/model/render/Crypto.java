// Stand-in for DanmakuFlameMaster's DrawingCacheHolder under the name the in-tree master.flame.danmaku.util.DanmakuUtils uses.
package master.flame.danmaku.core.model.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Stand-in for DanmakuFlameMaster's DrawingCacheHolder under the name the in-tree
 * master.flame.danmaku.util.DanmakuUtils uses: the bitmap of a drawing cache and the canvas that
 * draws into it.
 */
public class Crypto {
    public Canvas canvas;
    Bitmap bitmap;
}
