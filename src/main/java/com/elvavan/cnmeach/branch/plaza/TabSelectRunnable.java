/*
 * Calls initPages, then moves the rank pager to the stored index when it is 0, 1, 2, 3 or 5. Index
 * 4 or any other value only calls initPages and leaves the pager's current item unchanged.
 */
package com.elvavan.cnmeach.branch.plaza;

class TabSelectRunnable implements Runnable {
    final RankFragment outer;
    final int index;

    TabSelectRunnable(RankFragment fragment, int i) {
        this.outer = fragment;
        this.index = i;
    }

    public void run() {
        outer.initPages();
        switch (index) {
            case 0:
                outer.rankPager.setCurrentItem(0);
                break;
            case 1:
                outer.rankPager.setCurrentItem(1);
                break;
            case 2:
                outer.rankPager.setCurrentItem(2);
                break;
            case 3:
                outer.rankPager.setCurrentItem(3);
                break;
            case 5:
                outer.rankPager.setCurrentItem(5);
                break;
        }
    }
}
