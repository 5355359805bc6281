/*
 * Once pages are loaded, scrolls the rich rank list's pull-to-refresh view down by the your-rank
 * text's height plus its bottom padding.
 */
package com.elvavan.cnmeach.branch.plaza;

class RichScrollRunnable implements Runnable{
    final RankFragment fragment;

    RichScrollRunnable(RankFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.pagesLoaded && fragment.pageViews != null && fragment.pageViews.size() > 0) {
            // A height of 0 means the text is not laid out yet, so nothing scrolls; e.g. height 40
            // with padding 10 scrolls to y 50.
            if (fragment.yourRankTextRich.getHeight() != 0) {
                fragment.richRankList.pullToRefresh.scrollTo(0,
                        fragment.yourRankTextRich.getHeight()
                                + fragment.yourRankTextRich
                                .getPaddingBottom());
            }
        }
    }
}
