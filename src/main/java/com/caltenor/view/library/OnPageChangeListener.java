package com.caltenor.view.library;

/**
 * Told when a PagedView settles on another page, and when the user starts and stops dragging it.
 */
public interface OnPageChangeListener {
    void onPageChanged(PagedView pagedView, int previousPage, int newPage);

    void onStartTracking(PagedView pagedView);

    void onStopTracking(PagedView pagedView);
}
