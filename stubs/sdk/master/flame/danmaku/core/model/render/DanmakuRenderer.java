// Stand-in for DanmakuFlameMaster's displayer drawing call under the name the in-tree master.flame.danmaku.util.DanmakuUtils uses.
package master.flame.danmaku.core.model.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import master.flame.danmaku.core.model.BaseDanmaku;

/**
 * Stand-in for DanmakuFlameMaster's displayer drawing call under the name the in-tree
 * master.flame.danmaku.util.DanmakuUtils uses: drawDanmaku(item, canvas, left, top, quick) paints
 * the item's text, line by line, in its colour with its top-left corner at (left, top); quick
 * drawing skips anti-aliasing.
 */
public final class DanmakuRenderer {
    private DanmakuRenderer() {
    }

    public static void drawDanmaku(BaseDanmaku item, Canvas canvas, float left, float top, boolean quick) {
        if (item.text == null || canvas == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setAntiAlias(!quick);
        paint.setColor(item.textColor);
        String[] lines = item.text.split("\n");
        float lineHeight = lines.length > 0 ? item.paintHeight / lines.length : 0f;
        if (lineHeight > 0f) {
            paint.setTextSize(lineHeight);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float y = top - metrics.ascent;
        for (String line : lines) {
            canvas.drawText(line, left, y, paint);
            y += lineHeight > 0f ? lineHeight : paint.getFontSpacing();
        }
    }
}
