/*
 * Callback that LoadMoreFooter invokes once a user scroll reaches the list's end.
 */
package com.elvavan.cnmeach.branch.misc.loadmore;

/**
 * 加载更多回调
 */
public interface LoadMoreListener {
	void onLoadMore();
}
