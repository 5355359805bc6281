/*
 * Draws the current time as HH:mm:ss in white, centred in the view, and while attached keeps the
 * redraw task posted one TICK after each draw; detaching removes it.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A clock face text that shows the current time and redraws itself every second while it is
 * attached.
 */
public class MyAlarmView extends View {
    private static final long TICK = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    private final Runnable redraw = new AlarmRedrawTask(this);
    private boolean attached;

    public MyAlarmView(Context context) {
        this(context, null);
    }

    public MyAlarmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        post(redraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before the callbacks are removed, so a draw after detaching does not post the
        // task again.
        attached = false;
        removeCallbacks(redraw);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs:
        // ascent -30 and descent 8 put the baseline 11 px below the middle.
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(format.format(new Date()), getWidth() / 2f, y, paint);
        if (attached) {
            // Removing first keeps at most one pending post, however often the view is drawn.
            removeCallbacks(redraw);
            postDelayed(redraw, TICK);
        }
    }
}
