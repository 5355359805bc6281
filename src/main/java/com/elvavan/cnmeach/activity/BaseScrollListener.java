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
        switch(scrollState) {
            case 0:
                ImageLoader.getInstance().resume();
                break;
            case 1:
                ImageLoader.getInstance().pause();
                break;
            case 2:
                ImageLoader.getInstance().pause();
        }

    }
}
