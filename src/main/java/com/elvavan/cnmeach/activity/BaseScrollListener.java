package com.elvavan.cnmeach.activity;

import android.widget.AbsListView;

import com.f.a.b.g_2;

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
                g_2.a().e();
                break;
            case 1:
                g_2.a().d();
                break;
            case 2:
                g_2.a().d();
        }

    }
}
