// Stand-in for DanmakuFlameMaster's DrawingCache under the name the in-tree master.flame.danmaku.util.DanmakuUtils uses.
package master.flame.danmaku.core.model.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;

/**
 * Stand-in for DanmakuFlameMaster's DrawingCache under the name the in-tree
 * master.flame.danmaku.util.DanmakuUtils uses: an off-screen bitmap an item is drawn into once.
 * build(width, height, densityDpi, checkSizeEquals) makes (or clears and reuses) a transparent
 * bitmap of at least that size (exactly that size when checkSizeEquals); get() returns its holder,
 * whose canvas is null while nothing could be built.
 */
public class DrawingCache {
    private final Crypto holder = new Crypto();

    public void build(int width, int height, int densityDpi, boolean checkSizeEquals) {
        Bitmap bitmap = holder.bitmap;
        boolean reuse = bitmap != null && (checkSizeEquals
                ? bitmap.getWidth() == width && bitmap.getHeight() == height
                : bitmap.getWidth() >= width && bitmap.getHeight() >= height);
        if (reuse) {
            holder.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            return;
        }
        if (width <= 0 || height <= 0) {
            holder.bitmap = null;
            holder.canvas = null;
            return;
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (densityDpi > 0) {
            bitmap.setDensity(densityDpi);
        }
        holder.bitmap = bitmap;
        holder.canvas = new Canvas(bitmap);
    }

    public Crypto get() {
        return holder.canvas == null ? null : holder;
    }
}
