/*
 * Adds a progress footer to a list and becomes the list's scroll listener, passing every scroll
 * callback on to an optional delegate. When a LoadMoreListener is set and a user-driven scroll
 * reaches the last item, it shows the progress bar, sets loading and calls onLoadMore.
 * finishLoadMore clears loading so the next scroll to the end can trigger again. The shared
 * ImageLoader is also paused while the list moves and resumed when it stops.
 */
package com.elvavan.cnmeach.branch.misc.loadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class LoadMoreFooter implements OnScrollListener {
	private Context context;
	private LayoutInflater inflater;
	private RelativeLayout footerView;
	private ProgressBar progressBar;
	private boolean loading = false;
	private int lastScrollState;
	private OnScrollListener delegate;
	private LoadMoreListener listener;

	public LoadMoreFooter(AbsListView scrollView, Context context) {
		this.context = context;
		initView(context, scrollView);
	}

	private void initView(Context context, AbsListView scrollView) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = (RelativeLayout) inflater.inflate(
				R.layout.load_more_footer, null);
		progressBar = (ProgressBar) footerView
				.findViewById(R.id.load_more_progressBar);
		// This replaces any scroll listener already on the view, so other scroll handling must go
		// through setScrollDelegate.
		scrollView.setOnScrollListener(this);
		// Only a ListView gets the footer added here; for other AbsListView hosts the caller must
		// place getFooterView itself.
		if (scrollView instanceof ListView) {
			((ListView) scrollView).addFooterView(footerView);
		}
	}

	public View getFooterView() {
		return footerView;
	}

	public void setScrollDelegate(OnScrollListener delegate) {
		this.delegate = delegate;
	}

	public void setLoadMoreListener(LoadMoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (delegate != null) {
			delegate.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
		if (listener != null) {
			// When every item fits on screen there is nothing to page in, so the bar is hidden and
			// no load starts.
			if (visibleItemCount == totalItemCount) {
				progressBar.setVisibility(View.GONE);
			} else {
				// For example, first 10, visible 8 and total 18 give 18 >= 18, meaning the last
				// item is showing.
				boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
				if (!loading && loadMore) {
					// onScroll also fires on layout passes without any movement, so a non-idle
					// last state limits loads to user scrolls.
					if (lastScrollState != SCROLL_STATE_IDLE) {
						progressBar.setVisibility(View.VISIBLE);
						// loading is set before the callback, so later onScroll calls in the same
						// fling cannot start a second load before finishLoadMore.
						loading = true;
						startLoadMore();
					}
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			// Redraws the visible rows once scrolling stops, before the delegate is told of the
			// new state.
			view.invalidateViews();
		}

		if (delegate != null) {
			delegate.onScrollStateChanged(view, scrollState);
		}
		switch (scrollState) {
		case SCROLL_STATE_IDLE:
			ImageLoader.getInstance().resume();
			break;
		case SCROLL_STATE_TOUCH_SCROLL:
			ImageLoader.getInstance().pause();
			break;
		case SCROLL_STATE_FLING:
			ImageLoader.getInstance().pause();
			break;
		}

		// Saved for the non-idle check in the next onScroll.
		lastScrollState = scrollState;
	}

	/**
	 * Calling this directly shows the bar and notifies the listener, but does not set loading.
	 */
	public void startLoadMore() {
		progressBar.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	public void finishLoadMore() {
		loading = false;
		progressBar.setVisibility(View.GONE);
	}
}
