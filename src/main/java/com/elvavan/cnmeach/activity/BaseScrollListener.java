/*
 * List scroll listener that pauses the shared ImageLoader while the list is dragged or flinging
 * and resumes it once scrolling stops. This keeps images from loading for rows that are moving
 * past.
 */
package com.elvavan.cnmeach.activity;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;

class BaseScrollListener implements AbsListView.OnScrollListener {
    final BaseActivity activity;

    BaseScrollListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only state changes matter here, since onScroll is empty. A touch scroll followed by a
        // fling stays paused until SCROLL_STATE_IDLE arrives.
        switch(scrollState) {
            case SCROLL_STATE_IDLE:
                ImageLoader.getInstance().resume();
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                ImageLoader.getInstance().pause();
                break;
            case SCROLL_STATE_FLING:
                ImageLoader.getInstance().pause();
        }

    }
}
