package com.elvavan.cnmeach.newpack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view of the profile pages: each time it scrolls it tells its listener the new
 * vertical scroll offset.
 */
public class HomeScorllView extends ScrollView {
    private IndexSelectListener scrollListener;

    public HomeScorllView(Context context) {
        super(context);
    }

    public HomeScorllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(IndexSelectListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onIndexSelected(t);
        }
    }
}
