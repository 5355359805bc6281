// Stand-in for DanmakuFlameMaster's DanmakuView (the view that draws the comments over the show room), under the obfuscated member names the app calls: h() start, i() show, j() hide.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import master.flame.danmaku.a.j;
import master.flame.danmaku.b.a.R2LDanmaku;
import master.flame.danmaku.b.a.e_2;
import master.flame.danmaku.b.b.a_2;
import master.flame.danmaku.core.model.render.DanmakuRenderer;

/**
 * Stand-in for DanmakuFlameMaster's DanmakuView: after prepare(parser) it tells the callback it is
 * prepared (j.a()); h() starts its clock, and from then on each added item is drawn as one line of
 * text moving across the view in rows from the top; i() shows the comments and j() hides them.
 * The view starts empty: items come one by one through addDanmaku.
 */
public class DanmakuView extends View {
    private static final float TEXT_SIZE_DP = 16f;

    private final ArrayList<e_2> items = new ArrayList<e_2>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private j callback;
    private boolean started;
    private boolean shown = true;
    private long startTime;
    private int nextRow;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(j callback) {
        this.callback = callback;
    }

    public void prepare(a_2 parser) {
        parser.getDanmakus();
        if (callback != null) {
            callback.a();
        }
    }

    /** start(): the clock begins and drawing runs. */
    public void h() {
        if (!started) {
            started = true;
            startTime = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    /** show(): the comments are drawn again. */
    public void i() {
        shown = true;
        setVisibility(VISIBLE);
        invalidate();
    }

    /** hide(): the comments are no longer drawn. */
    public void j() {
        shown = false;
        setVisibility(INVISIBLE);
    }

    /** Milliseconds since h(). */
    public long getCurrentTime() {
        return started ? SystemClock.uptimeMillis() - startTime : 0;
    }

    public void addDanmaku(e_2 item) {
        float textSize = TEXT_SIZE_DP * getResources().getDisplayMetrics().density;
        paint.setTextSize(textSize);
        item.paintHeight = textSize;
        item.paintWidth = item.text == null ? 0 : paint.measureText(item.text);
        if (item instanceof R2LDanmaku) {
            R2LDanmaku scroll = (R2LDanmaku) item;
            scroll.screenWidth = getWidth();
            int rows = Math.max(1, (int) (getHeight() / (textSize * 1.5f)));
            scroll.top = (nextRow % rows) * textSize * 1.5f;
            nextRow++;
        }
        synchronized (items) {
            items.add(item);
        }
        if (callback != null) {
            callback.a(item);
        }
        invalidate();
    }

    public void release() {
        started = false;
        synchronized (items) {
            items.clear();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!started || !shown) {
            return;
        }
        long now = getCurrentTime();
        boolean running = false;
        synchronized (items) {
            Iterator<e_2> it = items.iterator();
            while (it.hasNext()) {
                e_2 item = it.next();
                float[] rect = item.getRectAtTime(null, now);
                if (item.isTimeOut()) {
                    it.remove();
                    continue;
                }
                running = true;
                if (rect != null) {
                    DanmakuRenderer.drawDanmaku(item, canvas, rect[0], rect[1], false);
                }
            }
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}
