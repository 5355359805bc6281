/*
 * Subclass of the framework Gallery that adds no behaviour; each constructor passes its arguments
 * straight to the matching Gallery constructor.
 */
package com.caltenor.view.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The framework Gallery, as the layouts name it.
 */
public class ALGallery extends Gallery {

    public ALGallery(Context context) {
        super(context);
    }

    public ALGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ALGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
