/*
 * Wraps an ExpandableListView with a LoadMoreFooter and drives paged loading with a 20-second
 * timeout. When the footer calls ExpandableLoadMoreListener, that listener calls
 * updateIndexes(false) to set startIndex and endIndex. If it is allowed to go on, it then calls
 * startTimeout and the ExpandableLoadMoreCallback, which reads the range and fetches. The caller
 * must call finishLoad when its page arrives, which cancels the timeout; otherwise
 * ExpandableLoadFailTask runs after 20 s, calls finishLoad itself and shows a failure toast.
 */
package com.elvavan.cnmeach.branch.view.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.loadmore.LoadMoreFooter;
import com.elvavan.cnmeach.branch.misc.loadmore.LoadMoreListener;
import com.elvavan.duimianduixiang.R;

public class ExpandableAndLoadMoreView extends LinearLayout implements
        AdapterView.OnItemClickListener {

    LayoutInflater inflater;

    private ExpandableListView listView;
    private BaseExpandableListAdapter adapter;

    private View headerView;

    private LoadMoreFooter loader;

    private int refreshStart = 0;
    private int refreshEnd = 30;
    private int pageSize = 30;

    /**
     * Public so the callback can read the range it should request; updateIndexes rewrites both
     * before each request.
     */
    public int startIndex = 0;
    public int endIndex = 30;

    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataInfo;

    private boolean loadingMore = false;
    private int currentPage = 1;
    private boolean hasMore = true;

    private final int loadTimeout = 20000;

    /**
     * When true, ExpandableLoadMoreListener goes on without calling App.checkNetAndLogin().
     */
    boolean timedOut = false;

    private Handler timeoutHandler;

    private Runnable timeoutTask;

    ExpandableLoadMoreCallback loadMoreCallback;

    public ExpandableAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // new Handler() binds to the calling thread's Looper, so this view must be built on a
        // thread that has one, normally the UI thread.
        timeoutHandler = new Handler();
        timeoutTask = new ExpandableLoadFailTask(this);
        initView(context);
    }

    public ExpandableAndLoadMoreView(Context context) {
        super(context);
        timeoutHandler = new Handler();
        timeoutTask = new ExpandableLoadFailTask(this);
        initView(context);
    }

    public ExpandableAndLoadMoreView(Context context,
            BaseExpandableListAdapter adapter) {
        super(context);
        timeoutHandler = new Handler();
        timeoutTask = new ExpandableLoadFailTask(this);
        this.adapter = adapter;
        initView(context);
    }

    public ExpandableAndLoadMoreView(Context context,
            BaseExpandableListAdapter adapter, View headerView) {
        super(context);
        // adapter and headerView are assigned before initView, which adds the header and sets the
        // adapter from these fields.
        this.adapter = adapter;
        timeoutHandler = new Handler();
        timeoutTask = new ExpandableLoadFailTask(this);
        this.headerView = headerView;
        initView(context);
    }

    final void startTimeout() {
        // Each call queues another run of timeoutTask; cancelTimeout's removeCallbacks drops every
        // pending run at once.
        timeoutHandler.postDelayed(timeoutTask, loadTimeout);
    }

    private void cancelTimeout() {
        timeoutHandler.removeCallbacks(timeoutTask);
    }

    public void setAdapter(BaseExpandableListAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setLoadMoreCallback(ExpandableLoadMoreCallback callback) {
        this.loadMoreCallback = callback;
    }

    /**
     * Call when a requested page has arrived. It clears loadingMore, calls the footer's
     * finishLoadMore and cancels the timeout, so no failure toast follows.
     */
    public void finishLoad() {
        loadingMore = false;
        loader.finishLoadMore();
        cancelTimeout();
    }

    public void setLoadingEnabled(boolean flag) {
        // true attaches the shared load-more listener to the footer; false attaches null, so the
        // footer has no listener to call.
        if (flag) {
            loader.setLoadMoreListener(loadListener);
        } else {
            loader.setLoadMoreListener(null);
        }
    }

    public void setCacheColor(int color) {
        listView.setCacheColorHint(color);
    }

    @Override
    public void setDrawingCacheEnabled(boolean enabled) {
        // Applies only to the inner list; super is not called, so this layout's own setting is
        // unchanged.
        listView.setDrawingCacheEnabled(enabled);
    }

    public void setGroupIndicator(Drawable indicator) {
        listView.setGroupIndicator(indicator);
    }

    public void setOnGroupExpandListener(ExpandableListView.OnGroupExpandListener listener) {
        listView.setOnGroupExpandListener(listener);
    }

    public void collapseGroup(int groupPosition) {
        listView.collapseGroup(groupPosition);
    }

    /** Same as {@link #collapseGroup(int)}. */
    public void collapse(int groupPosition) {
        collapseGroup(groupPosition);
    }

    void updateIndexes(boolean isRefresh) {
        if (isRefresh) {
            startIndex = refreshStart;
            endIndex = refreshEnd;
        } else {
            // The next page starts after the groups already held: with 30 groups the range becomes
            // 30 to 59, while a refresh gives 0 to 30. This branch reads the adapter, so it must
            // be set first.
            startIndex = adapter.getGroupCount();
            endIndex = startIndex + pageSize - 1;
        }
    }

    private void initView(Context context) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.base_expandable_list_layout, this);
        listView = (ExpandableListView) findViewById(R.id.mListView);

        loader = new LoadMoreFooter(listView, App.appContext);
        // loadListener is non-null here because field initializers run before the constructor body
        // calls initView.
        loader.setLoadMoreListener(loadListener);
        listView.setOnItemClickListener(this);

        listView.setSelector(R.color.white);

        // The header is added before setAdapter, the order older ListView releases require.
        if (headerView != null) {
            listView.addHeaderView(headerView);
        }

        listView.setAdapter(adapter);

        noDataLayout = findViewById(R.id.no_data_layout);
        noDataImage = (ImageView) findViewById(R.id.no_data_img);
        noDataInfo = (TextView) findViewById(R.id.no_data_info);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    }

    private LoadMoreListener loadListener = new ExpandableLoadMoreListener(
            this);

}
