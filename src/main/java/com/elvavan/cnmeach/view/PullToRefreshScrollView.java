package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that refreshes when pulled down at its top; after a refresh it shows its top.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        this(context, null);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addInternalRefreshListener(new ScrollViewRefreshListener(this));
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new ScrollView(context, attrs);
        scrollView.setId(android.R.id.content);
        return scrollView;
    }

    @Override
    protected boolean isReadyForPull() {
        return refreshableView.getScrollY() == 0;
    }

    @Override
    public void setOnRefreshListener(com.elvavan.cnmeach.view.OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        addInternalRefreshListener(new ScrollViewRefreshListener(this));
    }

    /**
     * The content is being refreshed: show it from its top.
     */
    void refreshContent() {
        refreshableView.scrollTo(0, 0);
    }
}
