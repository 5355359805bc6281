package com.elvavan.cnmeach.newpack.view;

/**
 * The scroll listener of a HomeScorllView: told the view's vertical scroll offset each time it
 * scrolls.
 */
public interface ScrollChangedListener extends IndexSelectListener {
}
