/*
 * Wraps a plain ListView with a LoadMoreFooter, paged index ranges, a 20-second load timeout and
 * an empty-state layout. The footer calls PullRefreshViewLoadMoreListener, which sets startIndex
 * and endIndex, starts the timeout and calls the PullRefreshViewLoadMoreCallback. The caller then
 * calls finishLoad, or PullRefreshViewLoadFailTask does so after 20 s and shows a failure toast. A
 * DataSetObserver keeps loadedCount equal to the current adapter's row count, and setAdapter moves
 * that observer from the old adapter to the new one.
 */
package com.elvavan.cnmeach.branch.view.listview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.loadmore.LoadMoreFooter;
import com.elvavan.cnmeach.branch.misc.loadmore.LoadMoreListener;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.duimianduixiang.R;

public class PullRefreshAndLoadMoreView extends LinearLayout implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    LayoutInflater inflater;

    private ListView listView;
    private DefaultListAdapter adapter;

    private View headerView;

    private LoadMoreFooter loader;

    private int refreshStart = 0;
    private int refreshEnd = 30;
    private int pageSize = 30;

    public int startIndex = 0;
    public int endIndex = 30;
    /** Rows the adapter holds, kept current through a data-set observer (the next page's start). */
    public int loadedCount = 0;
    /**
     * Reads the adapter field at call time, so after setAdapter it reports the new adapter; an
     * adapter holding 45 rows gives loadedCount 45. The count comes from the adapter's own
     * getCount(), so list header views are not included.
     */
    private final android.database.DataSetObserver countObserver = new android.database.DataSetObserver() {
        @Override
        public void onChanged() {
            loadedCount = adapter != null ? adapter.getCount() : 0;
        }

        @Override
        public void onInvalidated() {
            // An invalidated adapter is counted the same way as a changed one.
            onChanged();
        }
    };

    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataInfo;

    private boolean loadingMore = false;
    private int currentPage = 1;
    private boolean hasMore = true;

    private final int loadTimeout = 20000;

    boolean timedOut = false;

    private Handler timeoutHandler;

    private Runnable timeoutTask;

    PullRefreshViewLoadMoreCallback loadMoreCallback;

    public PullRefreshAndLoadMoreView(Context context) {
        super(context);
        // The Handler binds to the constructing thread's Looper, so timeoutTask runs on that
        // thread.
        timeoutHandler = new Handler();
        timeoutTask = new PullRefreshViewLoadFailTask(this);
        initView(context);
    }

    public PullRefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timeoutHandler = new Handler();
        timeoutTask = new PullRefreshViewLoadFailTask(this);
        initView(context);
    }

    public PullRefreshAndLoadMoreView(Context context,
            DefaultListAdapter adapter) {
        super(context);
        timeoutHandler = new Handler();
        timeoutTask = new PullRefreshViewLoadFailTask(this);
        this.adapter = adapter;
        initView(context);
    }

    public PullRefreshAndLoadMoreView(Context context,
            DefaultListAdapter adapter, View headerView) {
        super(context);
        this.adapter = adapter;
        timeoutHandler = new Handler();
        timeoutTask = new PullRefreshViewLoadFailTask(this);
        this.headerView = headerView;
        initView(context);
    }

    final void startTimeout() {
        // Each call queues another delayed run of timeoutTask; cancelTimeout removes all of them.
        timeoutHandler.postDelayed(timeoutTask, loadTimeout);
    }

    private void cancelTimeout() {
        timeoutHandler.removeCallbacks(timeoutTask);
    }

    /**
     * 设置listview列表
     * @param adapter
     */
    public void setAdapter(DefaultListAdapter adapter) {
        if (this.adapter != null) {
            // Unregistering first keeps the old adapter from updating loadedCount and avoids
            // registering the same observer twice when the same adapter is passed again.
            this.adapter.unregisterDataSetObserver(countObserver);
        }
        this.adapter = adapter;
        listView.setAdapter(adapter);
        // Registers on the new adapter and takes its count at once; a null adapter gives 0.
        watchAdapter();
    }

    /** Same as {@link #setAdapter(DefaultListAdapter)}. */
    public void setListAdapter(DefaultListAdapter adapter) {
        setAdapter(adapter);
    }

    private void watchAdapter() {
        if (adapter != null) {
            adapter.registerDataSetObserver(countObserver);
            loadedCount = adapter.getCount();
        } else {
            loadedCount = 0;
        }
    }

    /** The pull-down header needs no setup of its own (kept for callers that ask for it). */
    public void initRefreshHeader() {
    }

    /** Turns loading more at the list end on (the footer is built with the view). */
    public void initLoadMoreFooter() {
        setLoadingEnabled(true);
    }

    /** Same as {@link #finishLoad()}. */
    public void onRefreshComplete() {
        finishLoad();
    }

    /** Whether another page can be loaded at the list end. */
    public void setHasMore(boolean more) {
        hasMore = more;
        // false detaches the footer listener, so reaching the end stops asking for pages.
        setLoadingEnabled(more);
    }

    /** Same as {@link #showEmptyState(int, String)}. */
    public void showEmpty(int id, String info) {
        showEmptyState(id, info);
    }

    public void setLoadMoreCallback(PullRefreshViewLoadMoreCallback callback) {
        this.loadMoreCallback = callback;
    }

    /**
     * Call when the requested page arrives. It clears loadingMore, ends the footer's loading and
     * cancels the timeout, so PullRefreshViewLoadFailTask never runs.
     */
    public void finishLoad() {
        loadingMore = false;
        loader.finishLoadMore();
        cancelTimeout();
    }

    public void setLoadingEnabled(boolean flag) {
        if (flag) {
            loader.setLoadMoreListener(loadListener);
        } else {
            loader.setLoadMoreListener(null);
        }
    }

    public void showEmptyState(int id, String info) {
        // Hides the list and shows the no-data layout with the given drawable resource and text.
        listView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(id);
        noDataInfo.setText(info);
    }

    /**
     * 清除条目被点击相应
     */
    public void clearOnItemClickListener(){
        setOnItemClickListener(null);
    }

    /**
     * 设置条目点击相应
     * @param listener
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    /**
     * 设置条目长点击响应
     * @param longClickListener
     */
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener longClickListener) {
        listView.setOnItemLongClickListener(longClickListener);
    }

    /**
     * 设置分割线
     * @param divider
     */
    public void setDivider(Drawable divider) {
        listView.setDivider(divider);

    }

    public void setDividerHeight(int height) {
        listView.setDividerHeight(height);
    }

    void updateIndexes(boolean isRefresh) {
        if (isRefresh) {
            startIndex = refreshStart;
            endIndex = refreshEnd;
        } else {
            // The next page starts at adapter.getKind(), not at loadedCount. If getKind() returns
            // 30 the range is 30 to 59, while a refresh sets 0 to 30.
            startIndex = adapter.getKind();
            endIndex = startIndex + pageSize - 1;
        }
    }

    private View inflatedView;
    private void initView(Context context) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate with a parent returns that parent, so inflatedView is this view itself.
        inflatedView = inflater.inflate(R.layout.base_pull_refresh_list_layout, this);
        listView = (ListView) findViewById(R.id.pull_refresh_list);

        loader = new LoadMoreFooter(listView, App.appContext);
        // loadListener is set already because field initializers run before the constructor body.
        loader.setLoadMoreListener(loadListener);
        listView.setOnItemClickListener(this);

        // The header is added before setAdapter, the order older ListView releases require.
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }

        listView.setAdapter(adapter);
        // Follows the adapter assignment so loadedCount matches the adapter handed to the
        // constructor, or 0 without one.
        watchAdapter();

        noDataLayout = findViewById(R.id.no_data_layout);
        noDataImage = (ImageView) findViewById(R.id.no_data_img);
        noDataInfo = (TextView) findViewById(R.id.no_data_info);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    }

    /**
     * The colour is made transparent and resource 0 removes the drawable. Both are cleared on the
     * list and on this view.
     */
    public void clearBackground(){
        listView.setBackgroundColor(Color.TRANSPARENT);
        listView.setBackgroundResource(0);
        listView.setCacheColorHint(Color.TRANSPARENT);

        inflatedView.setBackgroundColor(Color.TRANSPARENT);
        inflatedView.setBackgroundResource(0);
    }

    private LoadMoreListener loadListener = new PullRefreshViewLoadMoreListener(
            this);

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // false leaves the long click unconsumed.
        return false;
    }

    public void setListBackground(int drawableRes) {
        if(loader != null){
            // The resource goes on the footer's view only, not on the list.
            loader.getFooterView().setBackgroundResource(drawableRes);
        }
    }
}
