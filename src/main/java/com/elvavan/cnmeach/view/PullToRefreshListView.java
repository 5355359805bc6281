package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

/**
 * A ListView that refreshes when pulled down and loads more when scrolled to its end. The
 * listener is told in both cases; getRefreshState tells which: 1 for a pull-down refresh, 3 for
 * loading more, 2 when the end was reached with no more data to load.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    /**
     * Told when the list asks for a refresh or for more items.
     */
    public interface OnRefreshListener extends com.elvavan.cnmeach.view.OnRefreshListener {
    }

    public static final int REFRESH_PULL_DOWN = 1;
    public static final int REFRESH_NO_MORE = 2;
    public static final int REFRESH_LOAD_MORE = 3;

    private int refreshState = REFRESH_PULL_DOWN;
    private boolean loading;
    private boolean noMoreData;
    private final LinearLayout footer;
    private final TextView footerText;
    private View emptyView;
    private com.elvavan.cnmeach.view.OnRefreshListener emptyCallback;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        footerText = new TextView(context);
        footerText.setText(R.string.TxtLoading);
        footerText.setPadding(padding, 0, 0, 0);
        footer.addView(footerText);
        footer.setVisibility(View.GONE);
        refreshableView.addFooterView(footer, null, false);
        refreshableView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int count = totalItemCount - refreshableView.getHeaderViewsCount() - refreshableView.getFooterViewsCount();
                if (count > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && !loading && !isRefreshing()) {
                    loadMore();
                }
            }
        });
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new PullListViewWrapper(this, context, attrs);
        list.setId(android.R.id.list);
        return list;
    }

    @Override
    protected boolean isReadyForPull() {
        if (refreshableView.getCount() == 0 || refreshableView.getChildCount() == 0) {
            return true;
        }
        return refreshableView.getFirstVisiblePosition() == 0
                && refreshableView.getChildAt(0).getTop() >= refreshableView.getPaddingTop();
    }

    private void loadMore() {
        if (noMoreData) {
            refreshState = REFRESH_NO_MORE;
            return;
        }
        refreshState = REFRESH_LOAD_MORE;
        setLoading(true);
        notifyRefresh();
    }

    @Override
    public void setRefreshing() {
        refreshState = REFRESH_PULL_DOWN;
        noMoreData = false;
        super.setRefreshing();
    }

    /**
     * 1 pull-down refresh, 3 loading more, 2 the end reached with no more data.
     */
    public int getRefreshState() {
        return refreshState;
    }

    public int getRefreshMode() {
        return refreshState;
    }

    public ListView getListView() {
        return refreshableView;
    }

    /**
     * Shows or hides the "loading more" row at the end of the list.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        footer.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * With no more data, reaching the end does not ask for more.
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            setLoading(false);
        }
    }

    /**
     * Ends a refresh or a load-more.
     */
    public void stopRefresh() {
        setLoading(false);
        onRefreshComplete();
    }

    @Override
    public void onRefreshComplete() {
        setLoading(false);
        super.onRefreshComplete();
    }

    /**
     * Shows the empty view (if one was given) instead of the list, or the list again.
     */
    public void setEmpty(boolean empty) {
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        refreshableView.setVisibility(empty && emptyView != null ? View.GONE : View.VISIBLE);
        if (empty) {
            setLoading(false);
            if (emptyCallback != null) {
                emptyCallback.onRefresh();
            }
        }
    }

    /**
     * Told when the list turns out empty.
     */
    public void setEmptyCallback(com.elvavan.cnmeach.view.OnRefreshListener callback) {
        this.emptyCallback = callback;
    }

    /**
     * The list's setEmptyView comes here: the view is put over the list and shown while the list
     * has no items.
     */
    public void setEmptyViewInternal(View view) {
        emptyView = view;
        if (view != null) {
            addEmptyView(view);
        }
        ((OnViewSelectedListener) refreshableView).onViewSelected(view);
    }
}
