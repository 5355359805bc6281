package com.elvavan.cnmeach.newpack.view.pathscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * The scroll view of the organization pages, with a child layout (the page's header) that moves
 * at half the scroll speed, so the header lags behind as the page scrolls (a "path"-style
 * parallax).
 */
public class MyScrollViewForPath extends ScrollView {
    private FrameLayout childLayout;

    public MyScrollViewForPath(Context context) {
        super(context);
    }

    public MyScrollViewForPath(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildLayout(FrameLayout layout) {
        this.childLayout = layout;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (childLayout != null) {
            childLayout.setTranslationY(t / 2f);
        }
    }
}
