package com.elvavan.cnmeach.view;

/**
 * The refresh callback of the rank lists.
 */
public interface RefreshListener extends OnRefreshListener {
}
