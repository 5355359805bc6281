// Stand-in for PullToRefresh's PullToRefreshBase.OnRefreshListener (obfuscated com.handmark.pulltorefresh.library.m).
package com.handmark.pulltorefresh.library;

/**
 * Stand-in for PullToRefresh's PullToRefreshBase.OnRefreshListener (obfuscated
 * com.handmark.pulltorefresh.library.m): a(view) is onRefresh, called when the user has pulled the
 * list down far enough and let go.
 */
public interface m {
    void a(PullToRefreshBase refreshView);
}
