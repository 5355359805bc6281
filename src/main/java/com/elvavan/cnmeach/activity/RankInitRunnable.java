/*
 * Runnable run against RankActivity: it resets the load flags first, then picks a tab, and shows
 * the loading view last.
 */
package com.elvavan.cnmeach.activity;


// Selects the initial rank tab from the intent's "type" extra
class RankInitRunnable implements Runnable {

    final RankActivity activity;

    RankInitRunnable(RankActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {

        activity.resetLoadFlags();

        // Types 0 and 1 swap: 0 clicks button 1 and 1 clicks button 0. Types 2 and 3 move the
        // pager and schedule that tab. A missing extra means 0, and any other value changes no
        // tab.
        int type = activity.getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                activity.tabButtons.get(1).performClick();
                break;
            case 1:
                activity.tabButtons.get(0).performClick();
                break;
            case 2:
                activity.viewPager.setCurrentItem(2);
                activity.scheduleTabSelect(2);
                break;
            case 3:
                activity.viewPager.setCurrentItem(3);
                activity.scheduleTabSelect(3);
                break;
        }


        activity.showLoading();

    }
}
