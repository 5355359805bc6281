/*
 * Once pages are loaded, scrolls the glamour rank list's pull-to-refresh view down by the
 * your-rank text's height plus its bottom padding.
 */
package com.elvavan.cnmeach.branch.plaza;

class GlamourScrollRunnable implements Runnable{
    final RankFragment fragment;

    GlamourScrollRunnable(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.pagesLoaded && fragment.pageViews != null && fragment.pageViews.size() > 0) {
            // A height of 0 means the text is not laid out yet, so nothing scrolls; e.g. height 40
            // with padding 8 scrolls to y 48.
            if (fragment.yourRankTextGlamour.getHeight() != 0) {
                fragment.glamourRankList.pullToRefresh.scrollTo(0,
                        fragment.yourRankTextGlamour.getHeight()
                                + fragment.yourRankTextGlamour
                                .getPaddingBottom());
            }
        }
    }
}
