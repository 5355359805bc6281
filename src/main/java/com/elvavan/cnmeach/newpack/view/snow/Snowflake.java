package com.elvavan.cnmeach.newpack.view.snow;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The Snowflake class maintains the properties, such as location and speed, of a single snowflake.
 */
public class Snowflake {

    float x, y, drift, fallSpeed, driftSpeed;
    Bitmap bitmap;

    // Size of the snowflake (width and height of the image). Stays the same for a single snowflake.
    int width, height;

    // Stores bitmaps for all possible snowflake widths for this view to keep from re-scaling the
    // snowflake bitmaps on-the-fly.
    static HashMap bitmapCache = new HashMap();

    /**
     * Creates a Snowflake. Uses the bitmap coming in and scales it to a random size if it's the
     * first time we've scaled to this size. Otherwise, it uses the cached bitmap of the correct size.
     * Initializes the position and speed of the snowflake to some random values.
     */
    static Snowflake create(float x, Bitmap unscaledBitmap) {
        Snowflake snowflake = new Snowflake();

        // Width is 5 to 54 pixels, because Math.random() stays below 1 and the cast truncates.
        snowflake.width = (int) (5 + (float) Math.random() * 50);
        // Never scale up. A source narrower than the chosen width keeps its own width.
        if(snowflake.width >= unscaledBitmap.getWidth()){
        	snowflake.width = unscaledBitmap.getWidth();
        }
        // Height keeps the source aspect ratio, so a 100x200 bitmap at width 30 gives height 60.
        snowflake.height = (int) ((float) unscaledBitmap.getHeight() / unscaledBitmap.getWidth() * snowflake.width);
        // Place the snowflake randomly along the width of the screen (allowing enough space to
        // fit the whole snowflake)
        snowflake.x = (float) Math.random() * (x - snowflake.width);
        // Start the snowflake at the top of the screen but make sure that a higher snowflake
        // would be entirely offscreen as well
        snowflake.y = 0 - (snowflake.height + (float) (Math.random() * snowflake.height));
        // Falling speed in pixels per second, between 150 and 500
        snowflake.fallSpeed = 150 + (float) Math.random() * 350;
        // The cache is keyed by width alone. A hit has the right shape only when every caller
        // passes the same source bitmap.
        snowflake.bitmap = (Bitmap) bitmapCache.get(snowflake.width);
        if (snowflake.bitmap == null) {
            // bitmap of this scale hasn't been created yet - scale it and cache the new bitmap
            // for later use
            snowflake.bitmap = Bitmap.createScaledBitmap(unscaledBitmap, 
            snowflake.width, snowflake.height, true);
            bitmapCache.put(snowflake.width, snowflake.bitmap);
        }
        return snowflake;
    }
    
    /**
     * Recycles every cached bitmap and starts a fresh map. Flakes still holding those bitmaps must
     * not be drawn afterwards.
     */
    public static void clearCache(){
    	Iterator iter = bitmapCache.entrySet().iterator();
    	Integer key = null;
    	Bitmap value = null;
    	while(iter.hasNext()){
    		Map.Entry entry = (Map.Entry)iter.next();
    		value = (Bitmap)entry.getValue();
    		value.recycle();
    		key = (Integer)entry.getKey();
    	}
    	bitmapCache = null;
    	bitmapCache = new HashMap();
    }
}
