/*
 * Draws scaled snowflake bitmaps that a repeating ValueAnimator moves through SnowUpdateListener,
 * which shares flakeCount, flakes and lastFrameTime with this view. Each size change rebuilds 58
 * flakes across the new width and restarts the animator. release stops the animator, recycles the
 * source bitmap and empties the shared scaled-bitmap cache through the flakes.
 */
package com.elvavan.cnmeach.newpack.view.snow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * SnowView is a straightforward View that contains falling snowflakes. It creates a number of
 * Snowflake objects and cycles through them during animation to create a continuous multi-
 * snowflake effect. The View uses an animator to drive the animation.
 */
public class SnowView extends View {

    int flakeCount = 0;
    ArrayList flakes = new ArrayList();
    Bitmap bitmap;
    /**
     * Repeats forever; the animated value and duration only set the tick rate, since updates use
     * wall-clock time.
     */
    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);

    int frameCount = 0;
    long startTime;
    long lastFrameTime;
    Matrix matrix;

    float offset = 0;
    String label = "";
    String debugText = "";

    /**
     * flakeCount bounds the loops in onDraw and the listener, so it must not exceed flakes.size().
     */
    private void setFlakeCount(int count) {
        this.flakeCount = count;
        debugText = "numFlakes: " + flakeCount;
    }

    public SnowView(Context context, int bitmapResourceID) {
        super(context);
        matrix = new Matrix();
        bitmap = BitmapFactory.decodeResource(this.getResources(), bitmapResourceID);
        animator.addUpdateListener(new SnowUpdateListener(this));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(3000L);
    }
    
    public void start(){
    	animator.start();
    }
    
    public void release(){
    	animator.cancel();
    	if(bitmap != null && !bitmap.isRecycled()){
    		bitmap.recycle();
    		bitmap = null;
    	}
    	Iterator iter = flakes.iterator();
    	Snowflake flake = null;
    	while(iter.hasNext()){
    		flake = (Snowflake)iter.next();
    		flake.clearCache();
    	}
    	flakes = null;
    }

    /**
     * This adds the given number of snowflakes to the view.
     */
    void addFlakes(int numFlakes) {
        for (int i = 0; i < numFlakes; ++i) {
            flakes.add(Snowflake.create(getWidth(), bitmap));
        }
        setFlakeCount(flakeCount + numFlakes);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing first keeps flakeCount equal to the list size after addFlakes.
        flakes.clear();
        flakeCount = 0;
        addFlakes(58);
        animator.cancel();
        startTime = System.currentTimeMillis();
        // Resetting lastFrameTime keeps the first tick from seeing a large gap and jumping flakes.
        lastFrameTime = startTime;
        frameCount = 0;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Snowflake flake;
        for (int i = 0; i < flakeCount; ++i) {
            flake = (Snowflake) flakes.get(i);
            // The two translations cancel the half-size offsets, so the bitmap's top-left lands at
            // (x, y).
            matrix.setTranslate(-(flake.width / 2), -(flake.height / 2));
            matrix.postTranslate(flake.width / 2 + flake.x, flake.height / 2 + flake.y);
            canvas.drawBitmap(flake.bitmap, matrix, null);
        }
    }

}
