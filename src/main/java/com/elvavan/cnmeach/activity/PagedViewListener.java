package com.elvavan.cnmeach.activity;

import com.caltenor.view.library.PageChangeListener;
import com.caltenor.view.library.PagedView;

/**
 * @Title: PagedViewListener.java
 * @Package com.elvavan.cnmeach.activity
 * @Description: Page change listener for paged view
 */
class PagedViewListener implements PageChangeListener {
  /**
   * Reference to the GetAccountActivity
   */
  final GetAccountActivity activity;

  /**
   * Constructs a PagedViewListener
   * @param activity GetAccountActivity instance
   */
  PagedViewListener(GetAccountActivity activity) {
    this.activity = activity;
  }

  /**
   * Called when drag starts
   * @param pagedView the paged view
   */
  @Override
  public void onDragStart(PagedView pagedView) {

  }

  /**
   * Called when drag ends
   * @param pagedView the paged view
   */
  @Override
  public void onDragEnd(PagedView pagedView) {

  }

  /**
   * Called when the page changes
   * @param pagedView the paged view
   * @param oldPage previous page index
   * @param newPage new page index
   */
  @Override
  public void onPageSelected(PagedView pagedView, int oldPage, int newPage) {
    // Only the new page index is forwarded. Drag start and end are ignored, so the activity hears
    // of a page only once it is selected.
    this.activity.onPageChanged(newPage);
  }
}
