/*
 * Once pages are loaded, scrolls the goddess rank list's pull-to-refresh view down by the
 * your-rank text's height plus its bottom padding.
 */
package com.elvavan.cnmeach.branch.plaza;

class GoddessScrollRunnable implements Runnable{
    final RankFragment fragment;

    GoddessScrollRunnable(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.pagesLoaded && fragment.pageViews != null && fragment.pageViews.size() > 0) {
            // A height of 0 means the text is not laid out yet, so nothing scrolls; e.g. height 30
            // with padding 6 scrolls to y 36.
            if (fragment.yourRankTextGoddess.getHeight() != 0) {
                fragment.goddessRankList.pullToRefresh.scrollTo(
                        0,
                        fragment.yourRankTextGoddess.getHeight()
                                + fragment.yourRankTextGoddess
                                .getPaddingBottom());
            }
        }
    }
}
