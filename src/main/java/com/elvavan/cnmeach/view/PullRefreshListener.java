package com.elvavan.cnmeach.view;

/**
 * The refresh callback of the pulled pages.
 */
public interface PullRefreshListener extends OnRefreshListener {
}
