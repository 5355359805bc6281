/*
 * Decodes a GIF raw resource into a Movie once, in the constructor, and animates it by redrawing
 * every frame. onDraw picks the frame from the time since the first draw, scales the image to fit
 * the view while keeping its aspect, centres it, and schedules the next frame while playing and
 * visible.
 */
package com.elvavan.cnmeach.newpack.view.gifplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

/**
 * Plays an animated GIF: the raw resource named by the layout's "gif" attribute, looping,
 * unless the "paused" attribute is true.
 */
public class GifMovieView extends View {
    /**
     * The res-auto namespace, under which the app's own layout attributes gif and paused are read.
     */
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_DURATION = 1000;

    private Movie movie;
    private boolean paused;
    private long movieStart;

    public GifMovieView(Context context) {
        super(context);
    }

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            int gif = attrs.getAttributeResourceValue(APP_NS, "gif", 0);
            paused = attrs.getAttributeBooleanValue(APP_NS, "paused", false);
            if (gif != 0) {
                InputStream in = getResources().openRawResource(gif);
                movie = Movie.decodeStream(in);
            }
        }
        // Movie is drawn through a software layer because it does not render on
        // hardware-accelerated canvases.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A GIF without timing reports a duration of 0, and the 1000 ms fallback avoids a modulo
        // by zero. With a duration of 1500 and 4000 ms elapsed, the frame time is 1000.
        int duration = movie.duration() > 0 ? movie.duration() : DEFAULT_DURATION;
        if (!paused) {
            movie.setTime((int) ((now - movieStart) % duration));
        }
        float scaleX = getWidth() / (float) Math.max(1, movie.width());
        float scaleY = getHeight() / (float) Math.max(1, movie.height());
        // The smaller ratio fits the whole GIF: a 100x100 GIF in a 200x100 view gets scale 1 and
        // is drawn at x = (200 - 100) / 2 = 50.
        float scale = Math.min(scaleX, scaleY);
        canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, (getWidth() / scale - movie.width()) / 2f, (getHeight() / scale - movie.height()) / 2f);
        canvas.restore();
        if (!paused && getVisibility() == View.VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
