package com.elvavan.cnmeach.activity;


// Switches the pager and tab buttons to the given rank tab
class RankTabSelectRunnable implements Runnable {

    final RankActivity activity;

    final int index;

    RankTabSelectRunnable(RankActivity activity, int index) {

        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {

        activity.resetLoadFlags();

        // Indexes 0 and 1 are swapped: 0 selects page and button 1, and 1 selects page and button
        // 0. Other indexes map directly. This is the same swap RankInitRunnable applies to its
        // type values.
        if (index == 0) {
            activity.scheduleTabSelect(1);
            activity.viewPager.setCurrentItem(1);
            activity.tabButtons.get(1).performClick(); // Simulate click on second tab
        } else if (index == 1) {
            activity.scheduleTabSelect(0);
            activity.viewPager.setCurrentItem(0);
            activity.tabButtons.get(0).performClick(); // Simulate click on first tab
        } else {
            activity.scheduleTabSelect(index);
            activity.viewPager.setCurrentItem(index);
            activity.tabButtons.get(index).performClick();
        }


        activity.showLoading();

    }
}
