/*
 * Wraps the library's PullToRefreshListView, adds a LoadMoreFooter to its inner list and routes
 * both pull refresh and end-of-list loading to one PullRefreshNewCallback. Refresh goes through
 * PullRefreshNewRefreshListener, which sets loadingMore and resets the range to 0 to 30. Load-more
 * goes through PullRefreshNewLoadMoreListener, which moves the range past adapter.getKind() and
 * starts a 20-second timeout. Callers end either path with stopLoading or onLoadFinished; if
 * neither comes first, PullRefreshNewLoadFailTask calls stopLoading and shows a failure toast.
 */
package com.elvavan.cnmeach.branch.view.listview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.m;

public class PullRefreshAndLoadMoreNewView extends LinearLayout implements
        AdapterView.OnItemClickListener {

    LayoutInflater inflater;

    public PullToRefreshListView pullToRefresh;

    private ListView listView;
    private DefaultListAdapter adapter;

    private View headerView;

    private LoadMoreFooter loader;

    private int refreshStart = 0;
    private int refreshEnd = 30;
    private int pageSize = 30;

    public int startIndex = 0;
    public int endIndex = 30;
    /** 0 until the first page has arrived (the next reply replaces the list), then 1. */
    public int pageState = 0;

    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataInfo;

    /**
     * Set by the refresh listener while a pull refresh runs and cleared only through stopLoading;
     * isRefreshing reports it.
     */
    boolean loadingMore = false;
    private int currentPage = 1;
    private boolean hasMore = true;

    private final int loadTimeout = 20000;

    boolean timedOut = false;

    private Handler timeoutHandler;

    private Runnable timeoutTask;

    /**
     * One callback serves both paths: onRefresh from a pull and onLoadMore from the footer.
     */
    PullRefreshNewCallback loadListener;

    public PullRefreshAndLoadMoreNewView(Context context) {
        super(context);
        timeoutHandler = new Handler();
        timeoutTask = new PullRefreshNewLoadFailTask(this);
        initView(context);
    }

    public PullRefreshAndLoadMoreNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timeoutHandler = new Handler();
        timeoutTask = new PullRefreshNewLoadFailTask(this);
        initView(context);
    }

    public PullRefreshAndLoadMoreNewView(Context context,
            DefaultListAdapter adapter) {
        super(context);
        timeoutHandler = new Handler();
        timeoutTask = new PullRefreshNewLoadFailTask(this);
        this.adapter = adapter;
        initView(context);
    }

    public PullRefreshAndLoadMoreNewView(Context context,
            DefaultListAdapter adapter, View headerView) {
        super(context);
        this.adapter = adapter;
        timeoutHandler = new Handler();
        timeoutTask = new PullRefreshNewLoadFailTask(this);
        this.headerView = headerView;
        initView(context);
    }

    final void startTimeout() {
        // Posts timeoutTask after 20000 ms; each call adds another pending run.
        timeoutHandler.postDelayed(timeoutTask, loadTimeout);
    }

    private void cancelTimeout() {
        timeoutHandler.removeCallbacks(timeoutTask);
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(DefaultListAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setLoadListener(PullRefreshNewCallback loadListener) {
        this.loadListener = loadListener;
    }

    public void stopLoading() {
        // Ends every kind of loading at once: it clears loadingMore, finishes the footer, calls
        // p() on the pull-to-refresh widget and cancels the timeout.
        loadingMore = false;
        loader.finishLoadMore();
        pullToRefresh.p();
        cancelTimeout();
    }

    /**
     * Touches only the pull-to-refresh widget: loadingMore stays set and the timeout stays
     * pending, so later pulls are ignored until stopLoading runs.
     */
    public void finishRefresh() {
        pullToRefresh.p();
    }

    /** Same as {@link #stopLoading()}. */
    public void stopRefreshing() {
        stopLoading();
    }

    /**
     * A page arrived: ends loading and refresh, marks the first page as loaded and keeps load-more
     * on only while hasMore.
     */
    public void onLoadFinished(boolean hasMore) {
        stopLoading();
        pageState = 1;
        this.hasMore = hasMore;
        // onLoadFinished(false) detaches the footer listener, so reaching the end no longer asks
        // for a page.
        setLoadingEnabled(hasMore);
    }

    /** Makes the next reply count as a first page again. */
    public void resetPageState() {
        pageState = 0;
    }

    public void disablePullRefresh() {
        pullToRefresh.a(com.handmark.pulltorefresh.library.j.DISABLED);
    }

    public void setLoadingEnabled(boolean flag) {
        if (flag) {
            loader.setLoadMoreListener(loadMoreListener);
        } else {
            loader.setLoadMoreListener(null);
        }
    }

    public boolean isRefreshing() {
        // True only between the start of a pull refresh and stopLoading; load-more requests do not
        // change it.
        return loadingMore;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void clearOnItemClickListener() {
        setOnItemClickListener(null);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        // Goes to the footer rather than straight to the list; the footer gets the listener as its
        // scroll delegate.
        loader.setScrollDelegate(scrollListener);
    }

    final void updateIndexes(boolean isRefresh) {
        if (isRefresh) {
            startIndex = refreshStart;
            endIndex = refreshEnd;
        } else {
            // The next page starts at adapter.getKind(): if that returns 30 the range is 30 to 59,
            // while a refresh sets 0 to 30. An adapter must already be set.
            startIndex = adapter.getKind();
            endIndex = startIndex + pageSize - 1;
        }
    }

    private void initView(Context context) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.base_pull_refresh_list_layout_new, this);
        pullToRefresh = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        pullToRefresh.h().c(App.appContext.getString(R.string.TxtLoading));
        pullToRefresh.h().b(context.getString(R.string.TxtPullDownToRefresh));
        pullToRefresh.h().d(context.getString(R.string.TxtReleaseToRefresh));

        // The loader and click listener below attach to this inner list, not to the
        // pull-to-refresh wrapper.
        listView = (ListView) pullToRefresh.j();

        loader = new LoadMoreFooter(listView, App.appContext);
        loader.setLoadMoreListener(loadMoreListener);
        listView.setOnItemClickListener(this);

        listView.setSelector(R.drawable.list_default_selector);

        // The header is added before setAdapter, the order older ListView releases require.
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }

        listView.setAdapter(adapter);
        // refreshListener is already built here because field initializers run before the
        // constructor body.
        pullToRefresh.a(refreshListener);

        noDataLayout = findViewById(R.id.no_data_layout);
        noDataImage = (ImageView) findViewById(R.id.no_data_img);
        noDataInfo = (TextView) findViewById(R.id.no_data_info);
    }

    public void setPullLabel(String label) {
        // Replaces the pull-down text that initView set through the same h().b call.
        pullToRefresh.h().b(label);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    }

    private LoadMoreListener loadMoreListener = new PullRefreshNewLoadMoreListener(
            this);

    private m refreshListener = new PullRefreshNewRefreshListener(
            this);

}
