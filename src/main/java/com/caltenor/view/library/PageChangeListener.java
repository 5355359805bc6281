package com.caltenor.view.library;

/**
 * The PagedView listener under the names its implementers use: a page change may be taken as
 * onPageChanged or onPageSelected, the start of a drag as onStartTracking, onPageDragStart,
 * onDragStart, onScrollStart, onScrollStarted or onPagingStarted, and its end likewise.
 */
public interface PageChangeListener extends OnPageChangeListener {

    @Override
    default void onPageChanged(PagedView pagedView, int previousPage, int newPage) {
        onPageSelected(pagedView, previousPage, newPage);
    }

    default void onPageSelected(PagedView pagedView, int previousPage, int newPage) {
    }

    @Override
    default void onStartTracking(PagedView pagedView) {
        onPageDragStart(pagedView);
        onDragStart(pagedView);
        onScrollStart(pagedView);
        onScrollStarted(pagedView);
        onPagingStarted(pagedView);
    }

    @Override
    default void onStopTracking(PagedView pagedView) {
        onPageDragEnd(pagedView);
        onDragEnd(pagedView);
        onScrollEnd(pagedView);
        onScrollStopped(pagedView);
        onPagingStopped(pagedView);
    }

    default void onPageDragStart(PagedView pagedView) {
    }

    default void onPageDragEnd(PagedView pagedView) {
    }

    default void onDragStart(PagedView pagedView) {
    }

    default void onDragEnd(PagedView pagedView) {
    }

    default void onScrollStart(PagedView pagedView) {
    }

    default void onScrollEnd(PagedView pagedView) {
    }

    default void onScrollStarted(PagedView pagedView) {
    }

    default void onScrollStopped(PagedView pagedView) {
    }

    default void onPagingStarted(PagedView pagedView) {
    }

    default void onPagingStopped(PagedView pagedView) {
    }
}
