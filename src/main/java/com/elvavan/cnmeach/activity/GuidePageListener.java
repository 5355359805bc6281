/*
 * Keeps the guide's page indicator in step with paging by passing each new page index to
 * GuideActivity.updateIndicator. Drag start and drag end are ignored.
 */
package com.elvavan.cnmeach.activity;

import com.caltenor.view.library.PagedView;
import com.caltenor.view.library.PageChangeListener;

class GuidePageListener implements PageChangeListener {
    final GuideActivity activity;

    GuidePageListener(GuideActivity guideactivity) {
        activity = guideactivity;
    }

    @Override
    public void onPageChanged(PagedView source, int oldPageIndex, int newPageIndex) {
        activity.updateIndicator(newPageIndex);
    }

    @Override
    public void onPageDragStart(PagedView source) {
    }

    @Override
    public void onPageDragEnd(PagedView source) {
    }
}
