/*
 * Self-rescheduling runnable that moves the activity's pager to currentPage with smooth scrolling,
 * advances the index with wrap-around, and posts itself again on the activity's handler after 3000
 * ms.
 */
package com.elvavan.cnmeach.activity;

class AutoScrollTask implements Runnable {

    final CutePetActivity activity;

    AutoScrollTask(CutePetActivity cutepetactivity) {
        activity = cutepetactivity;
    }

    public void run() {
        activity.viewPager.setCurrentItem(activity.currentPage, true);
        CutePetActivity cutepetactivity = activity;
        cutepetactivity.currentPage = cutepetactivity.currentPage + 1;
        // With 3 indicator pages, currentPage cycles 0, 1, 2 and then back to 0.
        if (activity.currentPage == activity.pageIndicator.getPageCount()) {
            activity.currentPage = 0;
        }
        activity.scrollHandler.postDelayed(this, 3000L);
    }
}
